/*
 * Adds APK identity, certificate hash, package, version and size fields to a Product.
 */
package com.vallezo.android.sdk.data.model;

public class AppProduct extends Product {

    public String apkId;
    public String certMd5;
    public String type;
    public String packageName;
    public int versionName;
    public int versionCode;
    public int size;
}
