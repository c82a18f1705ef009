/*
 * Plain data holder that adds name parts, a uri and a description to BaseData.
 */
package com.vallezo.android.sdk.data.model;

/**
 * 人物信息
 */
public class People extends BaseData {
    public String firstName;
    public String lastName;
    public String fullName;
    public String uri;
    public String description;
}
