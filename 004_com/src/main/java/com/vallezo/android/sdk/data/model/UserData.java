/*
 * Public-field record extending BaseData with application, status, device, owner, md5 and position
 * values.
 */
package com.vallezo.android.sdk.data.model;

public class UserData extends BaseData {
    public String application;
    public int status;
    public String deviceId;
    public String md5;
    public String ownerId;
    public String position;
}
