/*
 * Reads the system configuration text stored on the device under a fixed key and turns it into a
 * SystemConfigBean. The request must run through execute before getSystemConfig returns anything,
 * and SaveOnyxSystemConfigRequest writes under the same key.
 */
package com.vallezo.android.sdk.data.config.system.request;

import com.vallezo.android.sdk.data.config.system.data.SystemConfigBean;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.rx.RxRequest;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.JSONUtils;

public class LoadOnyxSystemConfigRequest extends RxRequest {

    private SystemConfigBean systemConfig;

    @Override
    public void execute() throws Exception {
        // The key must match the one used by SaveOnyxSystemConfigRequest, or a saved configuration
        // will not be read back.
        String configString = Device.currentDevice().readSystemConfig(getContext(), "ONYX_SYSTEM_CONFIG_KEY");

        // Logs the raw stored text before it is parsed, so the input can still be seen if parsing
        // fails.
        Debug.e("OnyxSystemConfig: " + configString);

        systemConfig = JSONUtils.toBean(configString, SystemConfigBean.class);
    }

    /**
     * Returns null until execute has finished.
     */
    public SystemConfigBean getSystemConfig() {
        return systemConfig;
    }
}
