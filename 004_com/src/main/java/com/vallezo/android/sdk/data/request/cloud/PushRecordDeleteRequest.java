/*
 * Deletes a push record on the server and, only if that succeeds, removes the matching rows from
 * the local PushProduct table. The record id comes from the constructor or setRecordId(), and the
 * bearer token from setToken(). An empty id makes execute() do nothing. getDeleteResult() reports
 * the remote outcome only.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.model.PushProduct_Table;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.sql.language.Delete;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class PushRecordDeleteRequest extends BaseCloudRequest {

    private String recordId;
    private boolean deleteResult = false;
    private String token;

    public PushRecordDeleteRequest(@Nullable final CloudManager parent, final String recordId) {
        super(parent);
        setRecordId(recordId);
    }

    private boolean deleteRemoteRecord(final CloudManager parent) throws Exception {
        final Response<ResponseBody> response = executeCall(ServiceFactory.getPushService(parent.getCloudConf().getApiBase())
                .pushRecordDelete(recordId, getBearerToken(token)));
        return response.isSuccessful();
    }

    /**
     * Deletes every local row whose recordId equals the field and returns true without checking
     * how many rows were removed.
     */
    private boolean deleteLocalRecord() {
        new Delete().from(PushProduct.class).where(PushProduct_Table.recordId.eq(recordId)).execute();
        return true;
    }

    public void setRecordId(final String recordId) {
        this.recordId = recordId;
    }

    public boolean getDeleteResult() {
        return deleteResult;
    }

    public PushRecordDeleteRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        if (StringUtils.isNullOrEmpty(recordId)) {
            return;
        }
        deleteResult = deleteRemoteRecord(parent);
        // Local rows are removed only after the server confirms, so after a failed remote delete
        // the local copy still matches the server.
        if (deleteResult) {
            deleteLocalRecord();
        }
    }
}
