/*
 * Loads, caches and draws a page background bitmap for a note. Callers set the target size with
 * setBkGroundSize and the current background with setBackground. Drawing then resolves that
 * background through getBackgroundBitmap, which sends non-file types to a vector resource looked
 * up in the static backgroundResMap, and file types to an image or PDF page decoder. Every decoded
 * bitmap is sized to the current width and height and kept in one shared LRU cache, so changing
 * the size or calling clear evicts it all.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;

import com.vallezo.android.sdk.scribble.utils.PdfUtils;
import com.vallezo.android.sdk.scribble.utils.BitmapLruCache;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

public class BKGroundManager {
    /**
     * Cache keys are the type number for vector backgrounds, the file path for images, and the
     * path plus page index for PDFs; the capacity argument is 1024*1024*20.
     */
    public BitmapLruCache bgBitmapCache = new BitmapLruCache(1024 * 1024 * 20);
    public BkGroundRes background;
    private int backgroundWidth;
    private int backgroundHeight;
    /**
     * Static, so one map set by initBackgroundResMap serves every instance; keys are background
     * types and values are resource ids held as decimal strings.
     */
    public static SparseArray<String> backgroundResMap;

    private Bitmap loadVectorBackgroundBitmap(Context context, BkGroundRes background) {
        if (backgroundResMap == null) {
            return null;
        }
        int type = background.getType();
        String backgroundRes = backgroundResMap.get(type, null);
        if (StringUtils.isBlank(backgroundRes)) {
            return null;
        }
        String key = String.valueOf(type);
        Bitmap bitmap = getCachedBitmap(key);
        if (BitmapUtils.isValid(bitmap)) {
            return bitmap;
        }
        // The stored string is parsed as an integer resource id, so a non-numeric value throws
        // NumberFormatException here.
        bitmap = BitmapUtils.getBitmapFromVectorDrawable(context, Integer.valueOf(backgroundRes), backgroundWidth, backgroundHeight);
        cacheBitmap(key, bitmap);
        return bitmap;
    }

    private Bitmap loadBackgroundBitmap(Context context, BkGroundRes background) {
        String path = background.getValue();
        // An empty path or a missing file yields null before any decode, as does a file that is
        // neither an image nor a PDF.
        if (TextUtils.isEmpty(path) || !FileUtils.fileExist(path)) {
            return null;
        }
        Bitmap bitmap = null;
        if (BkGroundRes.isImageBkGroundRes(background)) {
            bitmap = loadImageBackgroundBitmap(background);
        } else if (BkGroundRes.isPdfBkGroundRes(background)) {
            bitmap = loadPdfBackgroundBitmap(background);
        }
        return bitmap;
    }

    private Bitmap loadImageBackgroundBitmap(BkGroundRes background) {
        String path = background.getValue();
        if (!FileUtils.isImageFile(path)) {
            return null;
        }
        Bitmap bitmap = getCachedBitmap(path);
        if (BitmapUtils.isValid(bitmap)) {
            return bitmap;
        }
        bitmap = BitmapUtils.decodeBitmap(path, backgroundWidth, backgroundHeight);
        cacheBitmap(path, bitmap);
        return bitmap;
    }

    private Bitmap loadPdfBackgroundBitmap(BkGroundRes background) {
        String path = background.getValue();
        if (!FileUtils.isPdfFile(path)) {
            return null;
        }
        // For example, page 3 of /a.pdf is keyed as /a.pdf_3, so each page is cached separately.
        String key = path + "_" + background.getResIndex();
        Bitmap bitmap = getCachedBitmap(key);
        if (BitmapUtils.isValid(bitmap)) {
            return bitmap;
        }
        bitmap = PdfUtils.pdfPageBitmap(path, background.getResIndex(), backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            cacheBitmap(key, bitmap);
        }
        return bitmap;
    }

    private void cacheBitmap(final String key, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        bgBitmapCache.put(key, bitmap);
    }

    private Bitmap getCachedBitmap(final String key) {
        return bgBitmapCache.get(key);
    }

    public static void initBackgroundResMap(SparseArray<String> backgroundResMap) {
        BKGroundManager.backgroundResMap = backgroundResMap;
    }

    public Bitmap getCurrentBackgroundBitmap(final Context context) {
        return getBackgroundBitmap(context, background);
    }

    public boolean drawBackGround(final Context context, final Canvas canvas,
                                  final Rect visibleRect, @Nullable final Matrix targetToViewMatrix) {
        Bitmap bkGround = getCurrentBackgroundBitmap(context);
        if (bkGround == null) {
            return false;
        }
        // The matrix is applied only inside a save/restore pair, so the canvas's own transform is
        // back in place after drawing.
        if (targetToViewMatrix != null) {
            canvas.save();
            canvas.setMatrix(targetToViewMatrix);
        }
        // A null source rect draws the whole bitmap scaled into visibleRect.
        canvas.drawBitmap(bkGround, null, visibleRect, null);

        if (targetToViewMatrix != null) {
            canvas.restore();
        }
        return true;
    }

    public void setBkGroundSize(int width, int height) {
        // Cached bitmaps were decoded at the old size, so any change evicts them; a first call
        // with 0 by 0 matches the defaults and evicts nothing.
        if (backgroundWidth != width || backgroundHeight != height) {
            clearBgBitmapCache();
        }
        backgroundWidth = width;
        backgroundHeight = height;
    }

    /**
     * Returns null for a null resource and whenever the chosen loader cannot produce a bitmap.
     */
    public Bitmap getBackgroundBitmap(final Context context, final BkGroundRes bkGroundRes) {
        if (bkGroundRes == null) {
            return null;
        }
        final boolean isResType = !NoteBackgroundType.isFileType(bkGroundRes.getType());
        if (isResType) {
            return loadVectorBackgroundBitmap(context, bkGroundRes);
        }
        return loadBackgroundBitmap(context, bkGroundRes);
    }

    public void clearBgBitmapCache() {
        LruCache<String, Bitmap> bitmapCache = bgBitmapCache;
        if (bitmapCache ==  null) {
            return;
        }
        bitmapCache.evictAll();
    }

    public BkGroundRes getBackground() {
        return background;
    }

    public void setBackground(BkGroundRes background) {
        this.background = background;
    }

    public void clear() {
        // With the background gone, drawBackGround returns false until a new background is set.
        background = null;
        clearBgBitmapCache();
    }
}
