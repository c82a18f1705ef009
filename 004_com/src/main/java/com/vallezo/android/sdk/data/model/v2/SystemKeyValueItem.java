/*
 * BaseData row holding one public key string and its value string.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class SystemKeyValueItem extends BaseData {

    public String key;
    public String value;
}
