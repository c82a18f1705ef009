package com.vallezo.android.sdk.data.model.push;

/**
 * Values compared against DevicePushBean.action. Changing one of these strings changes which
 * pushes match, e.g. isLockDeviceAction checks LOCK_DEVICE.
 */
public class DevicePushAction {

    // action field: resetDevicePwd
    public final static String DEVICE_PASSWORD_RESET = "resetDevicePwd";

    //action field: resetNotePwd
    public final static String NOTE_PASSWORD_RESET = "resetNotePwd";

    //action field: resetDocPwd
    public final static String DOCUMENT_PASSWORD_RESET = "resetDocPwd";

    // action field: lock
    public final static String LOCK_DEVICE= "lock";

    // action field: unlock
    public final static String UNLOCK_DEVICE= "unlock";
}
