/*
 * Turns the image at originPath into a screen saver. execute decodes it, rotates it if it is
 * portrait or square, scales it to the screen resolution, and runs the white-fill and black-white
 * steps. It then writes the result under screenSaverPath once for each listed file name. The file
 * list and format must be set before execute, since saving reads both.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.DeviceInfoUtil;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.List;

public class SetScreenSaverRequest extends BaseFSRequest {
    private static final String TAG = "SetScreenSaverRequest";
    private String originPath;
    private String screenSaverPath;
    private List<String> screenSaverFile;
    /**
     * Compared case-insensitively with ".bmp" and ".png"; any other value saves nothing and leaves
     * the result false.
     */
    private String screenSaverFileFormat;
    /**
     * Applied only when the decoded image is at least as tall as it is wide.
     */
    private int screenSaverRotateDegrees;

    public SetScreenSaverRequest(final DataManager dataManager, String originPath) {
        super(dataManager);
        this.originPath = originPath;
    }

    public SetScreenSaverRequest setScreenSaverPath(String path) {
        screenSaverPath = path;
        return this;
    }

    public void setScreenSaverFile(List<String> fileList) {
        screenSaverFile = fileList;
    }

    public void setScreenSaverFileFormat(String format) {
        screenSaverFileFormat = format;
    }

    public void setScreenSaverRotateDegrees(int screenSaverRotateDegrees) {
        this.screenSaverRotateDegrees = screenSaverRotateDegrees;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        applyScreenSaver();
    }

    private void applyScreenSaver() {
        // A null or empty origin stops here, so nothing is written and no broadcast is sent.
        if (originPath == null || StringUtils.isNullOrEmpty(originPath)) {
            return;
        }
        final Point dim = DeviceInfoUtil.getScreenResolution(getContext().getApplicationContext());
        final int height = dim.y;
        final int width = dim.x;
        Log.d(TAG, "getScreenResolution width = " + width + " , height = " + height);

        // screen width and height are passed swapped, so the result is sized height x width
        Bitmap bitmap = createScreenSaverBitmap(width, height);
        saveBitmapToFiles(bitmap);

        // Sent even when decoding or saving failed, as long as originPath was non-empty.
        Intent intent = new Intent("update_standby_pic");
        getContext().sendBroadcast(intent);
    }

    private boolean saveBitmapToFiles(final Bitmap bitmap) {
        boolean success = false;
        if (bitmap == null) {
            return success;
        }
        // success keeps only the last file's outcome, so earlier failures are overwritten.
        for (String item : screenSaverFile) {
            Log.d(TAG,"screenSaverFile \uff1a " + item);
            if (screenSaverFileFormat.equalsIgnoreCase(".bmp")) {
                success = BitmapUtils.saveBitmapToFile(bitmap, screenSaverPath, item, true);
            } else if (screenSaverFileFormat.equalsIgnoreCase(".png")) {
                success = BitmapUtils.savePngToFile(bitmap, screenSaverPath, item, true);
            }
        }

        return success;
    }

    private Bitmap createScreenSaverBitmap(final int height, final int width) {
        // A null result here reaches saveBitmapToFiles, which then returns without writing any
        // file.
        Bitmap bitmap = BitmapFactory.decodeFile(originPath);
        if (bitmap == null) {
            return null;
        }
        //portrait or square image then rotate it
        if (bitmap.getHeight() >= bitmap.getWidth()) {
            bitmap = BitmapUtils.rotateBmp(bitmap, screenSaverRotateDegrees);
        }

        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // createScaledBitmap stretches to the exact target size without keeping the aspect
            // ratio. It is compared against the already rotated dimensions.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        bitmap = BitmapUtils.fillColorAsBackground(bitmap, Color.WHITE);
        bitmap = BitmapUtils.convertToBlackWhite(bitmap);
        return bitmap;
    }
}
