/*
 * Looks up the device bound to the given id from the account service and passes the account
 * session token. boundDevice is set only on a successful response, so after a failed one it keeps
 * its previous value, which is null for a fresh request.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.Device;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class DeviceRequest extends BaseCloudRequest {

    private String deviceId;
    private Device boundDevice;

    public DeviceRequest(CloudManager parent, String id) {
        super(parent);
        this.deviceId = id;
    }

    public final Device getBoundDevice() {
        return boundDevice;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        final Response<Device> response = executeCall(ServiceFactory.getAccountService(parent.getCloudConf().getApiBase())
                .getBoundDevice(deviceId, getAccountSessionToken()));
        if (response.isSuccessful()) {
            boundDevice = response.body();
        }
    }
}
