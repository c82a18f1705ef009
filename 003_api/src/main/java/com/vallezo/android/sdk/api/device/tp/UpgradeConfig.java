package com.vallezo.android.sdk.api.device.tp;

public class UpgradeConfig {
    public boolean force;
    /**
     * "Capacitive" or "Stylus".
     */
    public String tpType;
    /**
     * The bare name of the firmware file.
     */
    public String path;
}
