/*
 * Renames one file within its own directory and, only when the rename succeeds, reports both the
 * new and the old file to the current device's MTP database update. setOldFilePath must be called
 * before execute. The outcome and the two File objects are read back afterwards through the
 * getters.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;

public class FileRenameRequest extends BaseFSRequest {
    private String oldFilePath;
    private String newFileName;
    private boolean success;
    private File oldFile;
    private File newFile;

    public FileRenameRequest(DataManager dataManager, String newFileName) {
        super(dataManager);
        this.newFileName = newFileName;
    }

    /**
     * Returns false without touching the filesystem when either name is null or empty, or when the
     * target already exists, so an existing file is never overwritten. For example,
     * "/sdcard/a/x.txt" with "y.txt" targets "/sdcard/a/y.txt".
     */
    private boolean renameFile() {
        if (StringUtils.isNullOrEmpty(oldFilePath)) {
            return false;
        }
        if (StringUtils.isNullOrEmpty(newFileName)) {
            return false;
        }
        oldFile = new File(oldFilePath);
        newFile = new File(oldFile.getParentFile(), newFileName);
        if (newFile.exists()) {
            return false;
        }
        return oldFile.renameTo(newFile);
    }

    private void updateMtpDatabase() {
        Device.currentDevice().updateMtpDb(getContext(), newFile);
        Device.currentDevice().updateMtpDb(getContext(), oldFile);
    }

    public FileRenameRequest setOldFilePath(String oldFilePath) {
        this.oldFilePath = oldFilePath;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Stays null when renameFile returned before building the File objects.
     */
    public File getOldFile() {
        return oldFile;
    }

    public File getNewFile() {
        return newFile;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        success = renameFile();
        if (success) {
            updateMtpDatabase();
        }
    }
}
