/*
 * Re-enables one or more frozen application packages and can collect their launch intents. execute
 * goes through packageNames in order. For names in GMAIL_MUSIC_PACKAGES or starting with
 * GOOGLE_APPS_PREFIX, it first unfreezes every package in SYSTEM_SERVICE_PACKAGES, then the
 * package itself. Each unfreeze is followed by a short poll of the package manager until the
 * package reports enabled. setPkgName or setPkgNameList must be called before execute, since the
 * loop reads packageNames.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.Debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UnFreezeApplicationRequest extends BaseFSRequest {
    private static final String GMAIL_PACKAGE = "com.google.android.gm";
    private static final String MUSIC_PACKAGE = "com.google.android.music";
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static final String GOOGLE_APPS_PREFIX = "com.google.android.apps.";
    private static final String GSF_PACKAGE = "com.google.android.gsf";
    private static final String VENDING_PACKAGE = "com.android.vending";
    private static final List<String> SYSTEM_SERVICE_PACKAGES = Arrays.asList(VENDING_PACKAGE, GMS_PACKAGE, GSF_PACKAGE);
    private static final List<String> GMAIL_MUSIC_PACKAGES = Arrays.asList(GMAIL_PACKAGE, MUSIC_PACKAGE);
    private List<String> packageNames;
    private List<Intent> launchIntents = new ArrayList<>();
    /**
     * When true, waitUntilEnabled appends the launch intent of each package it sees enabled,
     * service packages included, to launchIntents.
     */
    private boolean reFetchLaunchIntent = false;


    public UnFreezeApplicationRequest(DataManager dataManager) {
        super(dataManager);
    }

    private void unfreezePackage(String pkgName) {
        Device.currentDevice().unfreezeApplication(getContext(), pkgName);
        // Failures while polling are printed and swallowed, so the remaining packages are still
        // processed.
        try {
            waitUntilEnabled(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void waitUntilEnabled(String pkgName) throws Exception {
        boolean previousDebugMode = Debug.getDebug();
        // Debug output is switched on for the poll, and the earlier setting is restored
        // afterwards.
        Debug.setDebug(true);
        int count = 0;
        // At most five checks with a 10 ms sleep after each disabled result, so a package that
        // stays disabled costs about 50 ms and adds no intent.
        while (count < 5) {
            final ApplicationInfo applicationInfo = getContext().getPackageManager().getApplicationInfo(pkgName, 0);
            Debug.d(UnFreezeApplicationRequest.class, applicationInfo.packageName + " is " + (applicationInfo.enabled ? "enable" : "disabled"));
            if (!applicationInfo.enabled) {
                Thread.sleep(10);
            } else {
                if (reFetchLaunchIntent) {
                    // getLaunchIntentForPackage returns null for packages without a launcher
                    // activity, so the list may hold null entries.
                    launchIntents.add(getContext().getPackageManager().getLaunchIntentForPackage(pkgName));
                }
                break;
            }
            count++;
        }
        Debug.setDebug(previousDebugMode);
    }

    private boolean isGoogleAppPackage(String pkgName) {
        return GMAIL_MUSIC_PACKAGES.contains(pkgName) || pkgName.startsWith(GOOGLE_APPS_PREFIX);
    }

    public UnFreezeApplicationRequest setPkgName(String pkgName) {
        // The list is immutable; setPkgNameList instead copies the given collection.
        packageNames = Collections.singletonList(pkgName);
        return this;
    }

    public UnFreezeApplicationRequest setPkgNameList(Collection<String> pkgNameList) {
        packageNames = new ArrayList<>(pkgNameList);
        return this;
    }

    public UnFreezeApplicationRequest setReFetchLaunchIntent(boolean reFetchLaunchIntent) {
        this.reFetchLaunchIntent = reFetchLaunchIntent;
        return this;
    }

    @Override
    public void execute() throws Exception {
        for (String pkgName : packageNames) {
            if (isGoogleAppPackage(pkgName)) {
                // Service packages are unfrozen again for every matching app in the list, so with
                // reFetchLaunchIntent their intents can appear more than once.
                for (String servicePkgName : SYSTEM_SERVICE_PACKAGES) {
                    unfreezePackage(servicePkgName);
                }
            }
            unfreezePackage(pkgName);
        }
    }

    public List<Intent> getLaunchIntentList() {
        return launchIntents;
    }
}
