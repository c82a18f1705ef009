/*
 * A device binding record made of string fields; info is marked ColumnIgnore, so it is kept out of
 * table columns.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;

public class DeviceBind extends BaseData {
    public String _id;
    public String model;
    public String mac;
    public String installationId;

    @ColumnIgnore
    public AccountCommon info;
    public String tag;
}
