/*
 * Public-field BaseData message record; isReaded is false until set.
 */
package com.vallezo.android.sdk.data.model;

public class PushBroadcast extends BaseData {

    public String title;
    public String content;
    public String action;
    public String type;
    public String url;
    public boolean isReaded;
}
