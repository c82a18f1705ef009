/*
 * Prefixes a token with "Bearer ", so a null token yields "Bearer null".
 */
package com.vallezo.android.sdk.data.utils;

public class CloudUtils {

    public static String getBearerToken(String token) {
        return "Bearer " + token;
    }
}
