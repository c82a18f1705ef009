/*
 * Reads the Wi-Fi connection state and the Wi-Fi MAC address from the system services of the given
 * context.
 */
package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    public static boolean isWiFiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only an active network that is connected and of Wi-Fi type counts. With no active
        // network the result is false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getMacAddress(Context context) {
        // The Wi-Fi service is taken from the application context, and null connection info gives
        // a null address.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }
}
