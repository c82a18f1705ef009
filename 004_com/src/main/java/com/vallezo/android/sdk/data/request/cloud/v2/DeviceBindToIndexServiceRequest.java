/*
 * Sends a device bind record to an index service and records whether the call succeeded. The index
 * service's API base is given per request rather than taken from the cloud manager's
 * configuration.
 */
package com.vallezo.android.sdk.data.request.cloud.v2;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.v2.BindServer;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class DeviceBindToIndexServiceRequest extends BaseCloudRequest {

    private BindServer bindServer;
    private String indexServiceApi;
    private boolean successful;

    public DeviceBindToIndexServiceRequest(CloudManager cloudManager, String indexServiceApi, BindServer server) {
        super(cloudManager);
        this.indexServiceApi = indexServiceApi;
        setBindServer(server);
    }

    /**
     * Can replace the record after construction; whichever record is set when execute runs is the
     * one that is sent.
     */
    public void setBindServer(BindServer bindServer) {
        this.bindServer = bindServer;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        // The service is built from indexServiceApi, so the parent manager passed to execute plays
        // no part.
        final ServiceFactory.ContentService service = ServiceFactory.getContentService(this.indexServiceApi);

        Response<?> response = RetrofitUtils.executeCall(service.deviceBindToIndexService(this.bindServer));

        this.successful = response.isSuccessful();
    }
}
