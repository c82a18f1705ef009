/*
 * Declares hooks for before and after an execution, and each may throw any Exception.
 */
package com.vallezo.android.sdk.rx;

public interface RxInterceptor {
    void onPreExecute() throws Exception;

    void onPostExecute() throws Exception;
}
