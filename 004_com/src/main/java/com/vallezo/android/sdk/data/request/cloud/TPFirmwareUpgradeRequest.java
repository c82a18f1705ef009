/*
 * Downloads one touch-panel firmware file into rootDir, checks it, and asks the device to flash
 * it. execute() first rejects a file name that resolves outside rootDir, then runs the download,
 * size and MD5 checks, and runs the device upgrade only if all of them pass. The downloaded file
 * is deleted afterwards whatever the outcome. isSuccessful() reports the combined result, and
 * setTpType() picks the panel the upgrade targets.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.api.device.tp.UpgradeConfig;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.TPFirmware;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.Benchmark;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class TPFirmwareUpgradeRequest extends BaseCloudRequest {

    private TPFirmware resultFirmware;
    private String rootDir;
    private boolean successful;
    private File targetFile;

    /**
     * Sent to the device upgrade as the panel type; these are the same labels the firmware query
     * uses as result keys.
     */
    private String tpType = "Capacitive";

    public TPFirmwareUpgradeRequest(@Nullable CloudManager parent, TPFirmware firmware, String rootDir) {
        super(parent);
        this.resultFirmware = firmware;
        this.rootDir = rootDir;
    }

    public TPFirmwareUpgradeRequest setTpType(String tpType) {
        this.tpType = tpType;
        return this;
    }

    public String getTpType() {
        return tpType;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        targetFile = new File(rootDir, resultFirmware.file.originalName);
        // The name comes from the server's firmware record, so it is resolved against rootDir
        // before any file is written.
        if (!isInsideRootDir(targetFile)) {
            throw new IOException("firmware file name resolves outside root dir: " + resultFirmware.file.originalName);
        }
        FileUtils.mkdirs(targetFile.getParent());
        try {
            // The && short-circuits: a failed download or check skips the upgrade and leaves
            // successful false.
            successful = downloadFirmware() && upgradeTouchPanel();
        } finally {
            // Runs on exceptions too, so no firmware file is left in rootDir.
            FileUtils.deleteFile(targetFile);
        }
    }

    private boolean isInsideRootDir(File file) throws IOException {
        String basePath = new File(rootDir, ".").getCanonicalPath();
        // Appending the separator stops a sibling such as /data/fw2/x from passing a prefix test
        // against /data/fw.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        String filePath = file.getCanonicalPath();
        // With rootDir /data/fw, "a.bin" gives /data/fw/a.bin and passes, while "../a.bin" gives
        // /data/a.bin and fails; the length test rejects a path equal to the base itself.
        return filePath.startsWith(basePath) && filePath.length() > basePath.length();
    }

    private boolean downloadFirmware() throws Exception {
        // Clears any leftover file so a stale copy cannot pass the size check.
        FileUtils.deleteFile(targetFile);
        Response<ResponseBody> response = ServiceFactory.getFileDownloadService(
                getCloudManager().getCloudConf().getApiBase()).fileDownload(resultFirmware.url).execute();
        FileOutputStream outputStream = new FileOutputStream(targetFile);
        boolean downloadSuccess;
        try {
            downloadSuccess = FileUtils.transferData(response.body().byteStream(), outputStream);
        } finally {
            outputStream.close();
        }
        // The file must be at least the size the server declared; a short transfer fails here
        // before the MD5 is computed.
        downloadSuccess = downloadSuccess && targetFile.length() >= resultFirmware.file.size;
        Debug.d(TPFirmwareUpgradeRequest.class, "file:" + targetFile + ",download:" + downloadSuccess);
        return downloadSuccess && verifyMd5();
    }

    private boolean upgradeTouchPanel() {
        UpgradeConfig config = new UpgradeConfig();
        config.force = true;
        config.tpType = tpType;
        // Only the bare file name is given, not its path under rootDir.
        config.path = targetFile.getName();
        Benchmark benchmark = new Benchmark();
        boolean success = Device.currentDevice().upgradeTP(config);
        benchmark.reportWarn(TPFirmwareUpgradeRequest.class.getSimpleName() + " succeed:" + success);
        return success;
    }

    private boolean verifyMd5() throws Exception {
        // Without an expected checksum the file counts as unverified, and the upgrade never runs.
        if (StringUtils.isNullOrEmpty(resultFirmware.md5)) {
            Debug.e(TPFirmwareUpgradeRequest.class, "result firmware md5 detect null, checking always failed!!!");
            return false;
        }
        String actualMD5 = FileUtils.computeFullMD5Checksum(targetFile);
        boolean checkPass = StringUtils.safelyEquals(resultFirmware.md5, actualMD5);
        if (!checkPass) {
            Debug.e(TPFirmwareUpgradeRequest.class, "md5 check failed, actual:" + actualMD5 + ",expect:" + resultFirmware.md5);
        }
        return checkPass;
    }
}
