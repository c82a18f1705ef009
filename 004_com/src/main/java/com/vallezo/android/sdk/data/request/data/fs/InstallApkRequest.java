/*
 * Installs an APK from a file path either normally or silently, as chosen by setInstallType before
 * execute, and records whether the chosen install reported success. On API level O and above,
 * silent installs go through a stream-based install that needs a BroadcastReceiver class set with
 * setSilentInstallReceiver.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.content.BroadcastReceiver;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.utils.CompatibilityUtil;
import com.vallezo.android.sdk.utils.PackageUtils;

public class InstallApkRequest extends BaseFSRequest {
    private String apkPath;
    private boolean success;
    private boolean silentInstall;
    private Class<? extends BroadcastReceiver> silentInstallReceiver;

    public InstallApkRequest(DataManager dataManager, String apkPath) {
        super(dataManager);
        this.apkPath = apkPath;
    }

    /**
     * From O upward, true is returned as soon as the stream install call returns, since its result
     * is not inspected. Without a receiver class it throws, and the exception escapes execute.
     * Below O, the result is true only when installSilent returns 1.
     */
    private boolean installSilently(String appPath) {
        if (CompatibilityUtil.apiLevelCheck(android.os.Build.VERSION_CODES.O)) {
            if (silentInstallReceiver != null) {
                PackageUtils.installSilentByStream(getContext(), silentInstallReceiver, appPath);
                return true;
            } else {
                throw new RuntimeException("install silent without statusReceiver");
            }
        } else {
            return PackageUtils.installSilent(getContext(), appPath, false) == 1;
        }
    }

    private boolean installNormally(String appPath) {
        return PackageUtils.installNormal(getContext(), appPath);
    }

    public InstallApkRequest setInstallType(boolean silent) {
        this.silentInstall = silent;
        return this;
    }

    public InstallApkRequest setSilentInstallReceiver(Class<? extends BroadcastReceiver> silentInstallReceiver) {
        this.silentInstallReceiver = silentInstallReceiver;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        if (silentInstall) {
            success = installSilently(apkPath);
        } else {
            success = installNormally(apkPath);
        }
    }
}
