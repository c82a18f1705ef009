/*
 * Holds a single url string returned for a share request.
 */
package com.vallezo.android.sdk.data.model.share;

public class ShareUrl {
    public String url;
}
