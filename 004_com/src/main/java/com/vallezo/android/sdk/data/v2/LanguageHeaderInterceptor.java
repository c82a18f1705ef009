/*
 * Adds an Accept-Language header to every request, read from the default locale at the moment of
 * sending.
 */
package com.vallezo.android.sdk.data.v2;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the device's language with every request.
 */
public class LanguageHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // toLanguageTag gives a BCP 47 tag such as en-US, and header() replaces any value the
        // request had.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build());
    }
}
