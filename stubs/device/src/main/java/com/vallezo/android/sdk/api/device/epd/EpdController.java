package com.vallezo.android.sdk.api.device.epd;

/**
 * Stand-in for the e-ink display controller of the device. It reads nothing from the system, so
 * it is safe to call while classes load.
 */
public class EpdController {

    /**
     * The top of the pen digitizer's raw pressure range that the stand-in device reports.
     */
    private static final float MAX_TOUCH_PRESSURE = 4096f;

    public static float getMaxTouchPressure() {
        return MAX_TOUCH_PRESSURE;
    }
}
