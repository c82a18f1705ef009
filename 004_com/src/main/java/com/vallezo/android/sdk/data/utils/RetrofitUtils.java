/*
 * Runs Retrofit calls synchronously and turns transport failures and unsuccessful HTTP responses
 * into ContentException types. A second variant logs the failure and returns null instead of
 * throwing.
 */
package com.vallezo.android.sdk.data.utils;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.common.ContentException;
import com.vallezo.android.sdk.utils.Debug;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Response;

public class RetrofitUtils {

    public static <T> Response<T> executeCall(Call<T> call) throws Exception {
        Response<T> response;
        try {
            response = call.execute();
        } catch (Exception e) {
            // A timeout is mapped to ContentException.timeoutException(). Every other failure
            // thrown by execute() is wrapped in NetworkException.
            if (e instanceof SocketTimeoutException) {
                throw ContentException.timeoutException();
            }
            throw new ContentException.NetworkException(e);
        }
        // A response that is not successful becomes a CloudException built by
        // ResultCode.parseResponse, so any response this method returns is successful.
        if (!response.isSuccessful()) {
            throw new ContentException.CloudException(ResultCode.parseResponse(response));
        }
        return response;
    }

    /**
     * Returns null after logging any failure, so callers must check for null or pass the result to
     * isSuccessful.
     */
    @Nullable
    public static <T> Response<T> executeCallWithoutException(Call<T> call) {
        Response<T> response = null;
        try {
            response = executeCall(call);
        } catch (Exception e) {
            Debug.w(e);
        }
        return response;
    }

    public static boolean isSuccessful(Response response) {
        return response != null && response.isSuccessful();
    }
}
