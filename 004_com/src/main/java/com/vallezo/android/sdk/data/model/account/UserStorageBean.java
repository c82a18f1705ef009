/*
 * Storage figures filled from JSON by fastjson, with snake_case keys mapped onto fields.
 * storageRed serves as the low-space threshold.
 */
package com.vallezo.android.sdk.data.model.account;

import com.alibaba.fastjson.annotation.JSONField;

public class UserStorageBean {

    @JSONField(name = "storage_limit")
    public long storageLimit;
    @JSONField(name = "storage_used")
    public long storageUsed;
    @JSONField(name = "storage_left")
    public long storageLeft;
    @JSONField(name = "storage_red")
    public long storageRed;

    public boolean isStorageTooLow() {
        return storageLeft < storageRed;
    }

    public int getStorageRedMB() {
        // Divides by 1024 twice to get megabytes; for example 52428800 gives 50. The cast
        // truncates any fraction.
        return (int) (storageRed * 1.0f / 1024 / 1024);
    }
}
