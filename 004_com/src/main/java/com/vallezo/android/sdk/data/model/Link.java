/*
 * Public fields describing a link: provider, URL, key, expiry, size, MD5 checksum and display
 * name.
 */
package com.vallezo.android.sdk.data.model;

public class Link extends BaseData {
    public String provider;
    public String url;
    public String key;
    public long expires;
    public long size;
    public String md5;
    public String displayName;
}
