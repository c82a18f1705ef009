/*
 * Holds one device push message: a mac, an action string and its creation time, with checks for
 * the lock action and for newer timestamps.
 */
package com.vallezo.android.sdk.data.model.push;

import com.vallezo.android.sdk.utils.StringUtils;

import java.util.Date;

public class DevicePushBean {
    public String mac;
    public String action;
    public Date createdAt;

    public boolean isLockDeviceAction() {
        return StringUtils.safelyEquals(action, DevicePushAction.LOCK_DEVICE);
    }

    /**
     * Gives false for a null date and true only when createdAt is strictly later; createdAt must
     * be set, or getTime throws.
     */
    public boolean isCreatedAtTimeUpdated(Date date) {
        if (date == null) {
            return false;
        }
        return createdAt.getTime() > date.getTime();
    }
}
