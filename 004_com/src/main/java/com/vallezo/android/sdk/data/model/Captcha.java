/*
 * Data holder that adds a public url string to BaseData.
 */
package com.vallezo.android.sdk.data.model;

public class Captcha extends BaseData {

    public String url;
}
