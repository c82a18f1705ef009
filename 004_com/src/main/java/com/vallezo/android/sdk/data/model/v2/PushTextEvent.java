/*
 * Holds a push text event's title, content and the hasReaded flag, on top of BaseData.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class PushTextEvent extends BaseData {
    public String title;

    public String content;

    public boolean hasReaded;
}
