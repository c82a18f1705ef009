/*
 * Copies one file to another path through FileUtils.copyFile and records the boolean outcome for
 * isSuccess(). Source and target are fixed at construction.
 */
package com.vallezo.android.sdk.data.request;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.utils.FileUtils;

import java.io.File;

public class SimpleFileCopyRequest extends BaseDataRequest {
    /**
     * False until execute() runs, and still false if copyFile throws.
     */
    private boolean success;
    private File sourceFile;
    private File targetFile;

    public SimpleFileCopyRequest(DataManager dataManager,
                                 @NonNull final File source,
                                 @NonNull final File target) {
        super(dataManager);
        this.sourceFile = source;
        this.targetFile = target;
    }

    @Override
    public void execute() throws Exception {
        success = FileUtils.copyFile(sourceFile,targetFile);
    }

    public boolean isSuccess() {
        return success;
    }
}
