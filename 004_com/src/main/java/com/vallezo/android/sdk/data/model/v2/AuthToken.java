/*
 * Plain holder for a token string and a long expires_in value.
 */
package com.vallezo.android.sdk.data.model.v2;

public class AuthToken {
    public String token;
    public long expires_in;
}
