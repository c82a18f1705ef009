/*
 * Adds the Android id header to each request through this interceptor, reading the id again on
 * every call.
 */
package com.vallezo.android.sdk.data.v2;

import android.provider.Settings;

import com.vallezo.android.sdk.utils.ResManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the device's Android id with every request, when it is known.
 */
public class DeviceUniqueIdHeaderInterceptor implements Interceptor {
    private static final String HEADER = "X-ONYX-DEVICE-ID";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Needs ResManager to hold an app context already. Requests.start in the tests calls
        // ResManager.init first.
        String id = Settings.Secure.getString(ResManager.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // With no id, the request goes out unchanged; otherwise header() replaces any value
        // already set under this name.
        if (id != null) {
            request = request.newBuilder().header(HEADER, id).build();
        }
        return chain.proceed(request);
    }
}
