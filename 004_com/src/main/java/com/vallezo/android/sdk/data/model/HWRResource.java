/*
 * Plain holder of public fields with no behaviour: two flags, md5, size, url, version, lang, _id.
 */
package com.vallezo.android.sdk.data.model;

public class HWRResource {
    public boolean exist;
    public boolean fixed;
    public String md5;
    public long size;
    public String url;
    public float version;

    public String lang;
    public String _id;
}
