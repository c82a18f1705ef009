/*
 * Watches replies and logs a warning when the status is 401.
 */
package com.vallezo.android.sdk.data.v2;

import com.vallezo.android.sdk.utils.Debug;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports a reply that rejects the request's token (HTTP 401).
 */
public class TokenInvalidInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first so the status can be checked.
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            Debug.w(TokenInvalidInterceptor.class, "token invalid: " + chain.request().url());
        }
        // The reply is returned unchanged, so the caller still receives the 401 and must handle
        // it.
        return response;
    }
}
