/*
 * Turns a SystemConfigBean into JSON and writes it to the device's system configuration under the
 * key that LoadOnyxSystemConfigRequest reads. Writing it out and loading it back gives the
 * settings again.
 */
package com.vallezo.android.sdk.data.config.system.request;

import com.vallezo.android.sdk.data.config.system.data.SystemConfigBean;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.rx.RxRequest;
import com.vallezo.android.sdk.utils.JSONUtils;

public class SaveOnyxSystemConfigRequest extends RxRequest {

    private SystemConfigBean systemConfig;

    /**
     * Keeps a reference to the bean, so changes made to it before execute runs are also saved.
     */
    public SaveOnyxSystemConfigRequest(SystemConfigBean config) {
        systemConfig = config;
    }

    @Override
    public void execute() throws Exception {
        // A null bean writes nothing and leaves the stored configuration as it was.
        if (systemConfig == null) {
            return;
        }

        Device.currentDevice().saveSystemConfig(getContext(), "ONYX_SYSTEM_CONFIG_KEY", JSONUtils.toJson(systemConfig));
    }
}
