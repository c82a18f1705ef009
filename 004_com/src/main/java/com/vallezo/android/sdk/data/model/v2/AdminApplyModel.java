/*
 * Extends BaseData with four public string fields: mac, name, phone and organization.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class AdminApplyModel extends BaseData {
    public String mac;
    public String name;
    public String phone;
    public String organization;
}
