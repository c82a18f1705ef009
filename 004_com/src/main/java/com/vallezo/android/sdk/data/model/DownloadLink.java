/*
 * A download URL with its file extension, provider, md5 and expiry value.
 */
package com.vallezo.android.sdk.data.model;

public class DownloadLink extends BaseData {

    public String ext;
    public String provider;
    public String url;
    public String md5;
    public long expires;
}
