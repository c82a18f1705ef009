/*
 * Plain holder for the running build's identity, filled field by field from android.os.Build by
 * OTAManager.getCurrentFirmware; toString prints every field, and any unset string prints as null.
 */
package com.vallezo.android.sdk.api.data.model;

/**
 * The firmware that the device runs, as its build describes it.
 */
public class FirmwareBean {
    public String model;
    public String brand;
    public String fingerprint;
    public String release;
    public String incremental;
    public String buildType;
    /**
     * Copied from Build.TIME, which is in milliseconds since the epoch.
     */
    public long buildTime;

    @Override
    public String toString() {
        return "FirmwareBean{model=" + model + ", brand=" + brand + ", fingerprint=" + fingerprint
                + ", release=" + release + ", incremental=" + incremental + ", buildType=" + buildType
                + ", buildTime=" + buildTime + "}";
    }
}
