/*
 * Base for requests that reach the metadata service over RPC: execute wraps this request in a
 * RemoteMetadataServiceHelper whose listener forwards the service to onCallRemoteServiceApi, then
 * starts the call. Subclasses override that hook; the default does nothing.
 */
package com.vallezo.android.sdk.data.request.data;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.reader.IMetadataService;
import com.vallezo.android.sdk.reader.RemoteMetadataServiceHelper;

/**
 * 通过RPC调用远程元数据库接口的基类。
 */

public class BaseRemoteMetadataServiceRequest extends BaseDataRequest {
    /**
     * Replaced on every execute; getHelper returns null before the first run.
     */
    private RemoteMetadataServiceHelper helper;

    public BaseRemoteMetadataServiceRequest(DataManager parent) {
        super(parent);
    }

    @Override
    public void execute(DataManager parent) throws Exception {
        helper = new RemoteMetadataServiceHelper(this, new RemoteMetadataServiceHelper.OnCallRemoteServiceApiListener() {
            @Override
            public void onCallRemoteServiceApi(IMetadataService service) throws Throwable {
                BaseRemoteMetadataServiceRequest.this.onCallRemoteServiceApi(service);
            }
        });
        helper.executeRemoteService();
    }

    /**
     * 回调方法，子类可以通过service访问元数据库服务接口。
     */
    protected void onCallRemoteServiceApi(IMetadataService service) throws Throwable {
    }

    public RemoteMetadataServiceHelper getHelper() {
        return helper;
    }

}
