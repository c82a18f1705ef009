/*
 * Uploads a local reader-data database file to the cloud sync service as a multipart form holding
 * the file, its md5 and the cloud document id. execute validates its inputs in order, adds a
 * bearer authorization header for the API base when a token is set, builds the parts and runs the
 * call. Failures never throw to the caller. Instead they leave a localized message for
 * getErrorMessage, which stays null after a run that completes.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.content.Context;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.dataprovider.R;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.NetworkUtil;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveDocumentDataToCloudRequest extends BaseCloudRequest {
    private String errorMessage;
    private String uploadDBPath;
    private Context context;
    private String fileFullMd5;
    private String cloudDocId;
    private String token;

    public SaveDocumentDataToCloudRequest(final CloudManager parent, final String uploadDBPath, Context context, String md5, String cloudDocumentId, String token) {
        super(parent);
        this.uploadDBPath = uploadDBPath;
        this.context = context;
        this.fileFullMd5 = md5;
        this.cloudDocId = cloudDocumentId;
        this.token = token;
    }

    /**
     * A null or blank token adds no header; otherwise the header is added through ServiceFactory
     * for the configured API base URL.
     */
    private void addAuthorizationHeader(CloudManager parent) {
        if (StringUtils.isNotBlank(token)) {
            ServiceFactory.addRetrofitTokenHeader(parent.getCloudConf().getApiBase(), "authorization",
                    "Bearer " + token);
        }
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        // The checks run in the order file, Wi-Fi, md5, then document id. The first failure sets
        // errorMessage and returns, skipping the later checks and the upload.
        if (!FileUtils.fileExist(uploadDBPath)) {
            errorMessage = getContext().getString(R.string.no_find_upload_database_file);
            return;
        }
        if (!NetworkUtil.isWiFiConnected(context)) {
            errorMessage = getContext().getString(R.string.network_not_connected);
            return;
        }
        if (StringUtils.isNullOrEmpty(fileFullMd5)) {
            errorMessage = getContext().getString(R.string.empty_md5);
            return;
        }
        if (StringUtils.isNullOrEmpty(cloudDocId)) {
            errorMessage = getContext().getString(R.string.empty_cloud_documentId);
            return;
        }

        // Added before the sync service call is built so the request can carry the authorization
        // header.
        addAuthorizationHeader(parent);

        File file = new File(uploadDBPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part md5Body = MultipartBody.Part.createFormData("md5", fileFullMd5);
        MultipartBody.Part docIdBody = MultipartBody.Part.createFormData("docId", cloudDocId);
        // Exceptions from the call become the network error message instead of propagating; the
        // response itself is not inspected.
        try {
            executeCall(ServiceFactory.getSyncService(parent.getCloudConf().getApiBase()).pushReaderData(body, md5Body, docIdBody));
        } catch (Exception e) {
            errorMessage = getContext().getString(R.string.network_request_exception);
            e.printStackTrace();
        }
    }

    /**
     * Null if execute has not run or finished without a failure; otherwise it holds the message of
     * the first failure.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
