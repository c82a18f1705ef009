/*
 * Deletes the screen saver image at a set path, records whether it is gone, and then broadcasts
 * the action "update_standby_pic".
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.content.Intent;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.utils.FileUtils;

import java.io.File;

public class ResetScreenSaverRequest extends BaseFSRequest {

    private String screenSaverPath;
    private boolean resetSuccessful;

    public ResetScreenSaverRequest(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * setScreenSaverPath must run first, because a null path makes the File constructor throw. A
     * missing file counts as success, and the broadcast is sent whatever the deletion result.
     */
    private void resetScreenSaver() {
        File file = new File(screenSaverPath);
        if (file.exists()) {
            if (!FileUtils.deleteFile(file, true)) {
                resetSuccessful = false;
            } else {
                resetSuccessful = true;
            }
        } else {
            resetSuccessful = true;
        }

        Intent intent = new Intent("update_standby_pic");
        getContext().sendBroadcast(intent);
    }

    public void setScreenSaverPath(String screenSaverPath) {
        this.screenSaverPath = screenSaverPath;
    }

    public boolean isResetSuccessful() {
        return resetSuccessful;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        resetScreenSaver();
    }
}
