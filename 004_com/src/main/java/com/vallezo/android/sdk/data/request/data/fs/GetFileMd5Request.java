/*
 * Computes the MD5 checksum of the file at a given path as a data-layer request, storing the
 * result for callers to read after execute runs.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.utils.FileUtils;

import java.io.File;

public class GetFileMd5Request extends BaseFSRequest {

    private String filePath;
    private String md5;

    public GetFileMd5Request(DataManager dataManager, String filePath) {
        super(dataManager);
        this.filePath = filePath;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        md5 = FileUtils.computeFullMD5Checksum(new File(filePath));
    }

    /**
     * Returns null until execute has completed without throwing, so read it only afterwards.
     */
    public String getMd5() {
        return md5;
    }
}
