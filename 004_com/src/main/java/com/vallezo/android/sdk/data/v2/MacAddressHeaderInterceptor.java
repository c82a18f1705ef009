/*
 * Adds the MAC address header to each request when the address can be found, looking it up again
 * on every call.
 */
package com.vallezo.android.sdk.data.v2;

import com.vallezo.android.sdk.utils.NetworkUtil;
import com.vallezo.android.sdk.utils.ResManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the device's MAC address with every request, when it is known.
 */
public class MacAddressHeaderInterceptor implements Interceptor {
    private static final String HEADER = "X-ONYX-MAC";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Looked up per request through the app context, so ResManager must be initialized first.
        String mac = NetworkUtil.getMacAddress(ResManager.getAppContext());
        if (mac != null) {
            // A null address leaves the request as it was; otherwise any earlier value under this
            // header is replaced.
            request = request.newBuilder().header(HEADER, mac).build();
        }
        return chain.proceed(request);
    }
}
