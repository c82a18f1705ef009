/*
 * Deletes one cloud backup, identified by an app data id and a data file id, using a bearer token.
 * The three values are set through chained setters before execute(). A non-successful HTTP
 * response is raised as an Exception carrying the response's status message.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class DeleteCloudBackupRequest extends BaseCloudRequest {

    private String token;
    private String appDataId;
    private String dataFileId;

    public DeleteCloudBackupRequest(final CloudManager parent)  {
        super(parent);
    }

    /**
     * Each setter returns this so the token, app data id and data file id can be chained after
     * construction.
     */
    public DeleteCloudBackupRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public DeleteCloudBackupRequest setAppDataID(String appDataID) {
        this.appDataId = appDataID;
        return this;
    }

    public DeleteCloudBackupRequest setDataFileID(String dataFileID) {
        this.dataFileId = dataFileID;
        return this;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        final Call<ResponseBody> call = ServiceFactory.getBackupService(parent.getCloudConf().getApiBase())
                .deleteBackup(getBearerToken(token), appDataId, dataFileId);
        final Response<ResponseBody> response = executeCall(call);
        if (!response.isSuccessful()) {
            throw new Exception(response.message());
        }
    }
}
