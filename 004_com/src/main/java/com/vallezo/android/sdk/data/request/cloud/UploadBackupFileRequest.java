/*
 * Uploads a backup file as a multipart form, posting upload percentages on the event bus as it
 * goes. Along with the file it sends the file's md5, the fixed note app name and package, that
 * package's installed version name and the device MAC. execute builds every field first, then
 * sends them with the bearer token from setToken. Unless told otherwise, it deletes the local file
 * afterwards. A non-null unsuccessful response throws with the response message, which also skips
 * the deletion.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.Constant;
import com.vallezo.android.sdk.data.utils.ProgressRequestBody;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.DeviceUtils;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.NetworkUtil;

import java.io.File;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class UploadBackupFileRequest extends BaseCloudRequest {
    private String backupFilePath;
    /**
     * The initializer is always overwritten by the only constructor.
     */
    private boolean deleteAfterUpload = true;
    private String token;

    public UploadBackupFileRequest(final CloudManager parent, final String backupFilePath, boolean deleteAfterUpload) {
        super(parent);
        this.backupFilePath = backupFilePath;
        this.deleteAfterUpload = deleteAfterUpload;
    }

    /**
     * Returns this so it can be chained after the constructor; if it is never called the token is
     * still null when execute builds the bearer header.
     */
    public UploadBackupFileRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        File file = new File(backupFilePath);

        // The md5 covers the whole file and is computed before the upload starts.
        String md5 = FileUtils.computeFullMD5Checksum(file);
        String name = Constant.NOTE_NAME;
        String pack = Constant.NOTE_PACKAGE_NAME;
        String version = DeviceUtils.getPackageVersionName(getContext(), Constant.NOTE_PACKAGE_NAME);
        String deviceMAC = NetworkUtil.getMacAddress(getContext());

        // Each progress callback posts a new ProgressInfo carrying the percentage; the error and
        // finish callbacks do nothing.
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "form-data", new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                BaseCallback.ProgressInfo progressInfo = new BaseCallback.ProgressInfo();
                progressInfo.progress = percentage;
                getEventBus().post(progressInfo);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part md5Body = MultipartBody.Part.createFormData("md5", md5);
        MultipartBody.Part nameBody = MultipartBody.Part.createFormData("name", name);
        MultipartBody.Part packBody = MultipartBody.Part.createFormData("package", pack);
        MultipartBody.Part versionBody = MultipartBody.Part.createFormData("version", version);
        MultipartBody.Part deviceMACBody = MultipartBody.Part.createFormData("deviceMAC", deviceMAC);

        Response response = executeCall(ServiceFactory.getBackupService(parent.getCloudConf().getApiBase())
                .uploadBackupFile(getBearerToken(token), body, nameBody, packBody, versionBody, md5Body, deviceMACBody));
        // Only a non-null unsuccessful response throws; a null response goes on to the delete
        // step.
        if (response != null && !response.isSuccessful()) {
            throw new Exception(response.message());
        }

        // Reached only after the call returns without throwing, so a failed upload keeps the local
        // file.
        if (deleteAfterUpload) {
            FileUtils.deleteFile(backupFilePath);
        }
    }
}
