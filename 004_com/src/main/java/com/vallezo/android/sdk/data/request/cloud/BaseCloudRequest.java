/*
 * Holds the CloudManager and optional Context a cloud request runs with, plus helpers that run a
 * Retrofit call, unwrap its body and build a bearer value. execute() passes the manager current at
 * call time, so calling setCloudManager before running changes which manager the work uses.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.content.Context;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.common.ContentException;
import com.vallezo.android.sdk.data.utils.CloudUtils;
import com.vallezo.android.sdk.data.utils.ResultCode;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.utils.ResManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request that CloudManager runs off the main thread. CloudManager calls execute(), which runs
 * execute(CloudManager) with the request's manager; a subclass overrides either.
 */
public abstract class BaseCloudRequest {
    private CloudManager cloudManager;
    private Context context;

    public BaseCloudRequest(CloudManager cloudManager) {
        this.cloudManager = cloudManager;
    }

    public void execute() throws Exception {
        execute(getCloudManager());
    }

    /**
     * Does nothing by default; a subclass that overrides neither execute method runs as a no-op.
     */
    public void execute(CloudManager parent) throws Exception {
    }

    public CloudManager getCloudManager() {
        return cloudManager;
    }

    public void setCloudManager(CloudManager cloudManager) {
        this.cloudManager = cloudManager;
    }

    public Context getContext() {
        // With no context set, falls back to the application context from ResManager.
        return context != null ? context : ResManager.getAppContext();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public EventBus getEventBus() {
        return getCloudManager().getEventBus();
    }

    public <T> Response<T> executeCall(Call<T> call) throws Exception {
        return RetrofitUtils.executeCall(call);
    }

    /**
     * The body of a successful reply; an empty one throws.
     */
    public <T> T getCheckedBody(Response<T> response) throws Exception {
        T body = response.body();
        if (body == null) {
            // The thrown error carries the code ResultCode.parseResponse derives from the same
            // response.
            throw new ContentException.CloudException(ResultCode.parseResponse(response));
        }
        return body;
    }

    public String getBearerToken(String token) {
        return CloudUtils.getBearerToken(token);
    }

    public String getAccountSessionToken() {
        // Both this and getEventBus dereference the manager, so they need a non-null CloudManager
        // set.
        return getCloudManager().getToken();
    }
}
