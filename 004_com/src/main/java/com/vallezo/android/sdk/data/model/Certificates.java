/*
 * Holds a certificate and its key as two public strings.
 */
package com.vallezo.android.sdk.data.model;

public class Certificates {
    public String cert;
    public String key;
}
