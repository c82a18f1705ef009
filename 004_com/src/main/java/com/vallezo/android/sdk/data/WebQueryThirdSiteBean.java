package com.vallezo.android.sdk.data;

/**
 * A third-party site that a word can be looked up on.
 */
public class WebQueryThirdSiteBean {
    public String name;
    public String url;
}
