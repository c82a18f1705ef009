/*
 * Creates OkHttp client builders with a 30-second read timeout and interceptors that add MAC
 * address, device id and language headers. A token-invalid interceptor is optional, and a logging
 * interceptor is added when Debug.getDebug() is true.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.v2.DeviceUniqueIdHeaderInterceptor;
import com.vallezo.android.sdk.data.v2.LanguageHeaderInterceptor;
import com.vallezo.android.sdk.data.v2.MacAddressHeaderInterceptor;
import com.vallezo.android.sdk.data.v2.TokenInvalidInterceptor;
import com.vallezo.android.sdk.utils.Debug;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpUtils {

    /**
     * Shared by all builders. The level is read when each logging interceptor is created, so
     * setHttpLogLevel affects only builders created after the call.
     */
    private static HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

    public static OkHttpClient.Builder createOkHttpBuilder() {
        return createOkHttpBuilder(true);
    }

    public static OkHttpClient.Builder createOkHttpBuilder(boolean addTokenInvalidInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new MacAddressHeaderInterceptor())
                .addInterceptor(new DeviceUniqueIdHeaderInterceptor())
                .addInterceptor(new LanguageHeaderInterceptor());
        if (addTokenInvalidInterceptor) {
            builder.addInterceptor(new TokenInvalidInterceptor());
        }
        // Application interceptors run in the order they are added, so the logger comes last and
        // sees the headers added before it.
        if (Debug.getDebug()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(logLevel);
            builder.addInterceptor(interceptor);
        }
        return builder;
    }

    public static void setHttpLogLevel(HttpLoggingInterceptor.Level logLevel) {
        HttpUtils.logLevel = logLevel;
    }
}
