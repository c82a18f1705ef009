/*
 * Holds notification data in public fields on top of BaseData; the type field is a String,
 * separate from the nested Text/Vote enum.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class PushNotification extends BaseData {
    public enum Type {
        Text,
        Vote
    }

    public String _id;

    public String title;

    public String content;

    public String productId;

    public String type;

    public int status;

    public boolean isReaded;
}
