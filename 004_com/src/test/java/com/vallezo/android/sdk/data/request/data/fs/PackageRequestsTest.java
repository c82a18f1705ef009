/*
 * Tests APK installation and application unfreezing against Robolectric's package manager.
 * installDisabled registers a package whose application is disabled, the starting state
 * UnFreezeApplicationRequest acts on. The install test covers the default path, which starts the
 * system installer activity, and the package-installer path, which needs a receiver class and
 * opens a session.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.device.EnvironmentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageRequestsTest {
    private Application app;
    private DataManager dataManager;

    /**
     * Empty receiver whose only use here is as the class passed to setSilentInstallReceiver.
     */
    public static class InstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Before
    public void setUp() {
        Requests.start();
        app = RuntimeEnvironment.getApplication();
        dataManager = new DataManager();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    /**
     * Installs the package and marks it disabled both in its ApplicationInfo and through
     * setApplicationEnabledSetting, so getApplicationEnabledSetting reports DISABLED until a
     * request changes it.
     */
    private void installDisabled(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = false;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setApplicationEnabledSetting(packageName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
    }

    @Test
    public void installsAnApkNormallyOrThroughThePackageInstaller() throws Exception {
        File apk = new File(EnvironmentUtil.getExternalStorageDirectory(), "app.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});

        // The default install type starts an ACTION_VIEW activity typed with the APK MIME type and
        // reports success.
        assertTrue(Requests.submit(dataManager, new InstallApkRequest(dataManager, apk.getAbsolutePath())).isSuccess());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // With setInstallType(true) but no receiver class the request is expected to throw; with
        // InstallReceiver set it succeeds and leaves exactly one package-installer session.
        assertThrows(RuntimeException.class, () -> Requests.submit(dataManager,
                new InstallApkRequest(dataManager, apk.getAbsolutePath()).setInstallType(true)));
        assertTrue(Requests.submit(dataManager, new InstallApkRequest(dataManager, apk.getAbsolutePath())
                .setInstallType(true).setSilentInstallReceiver(InstallReceiver.class)).isSuccess());
        assertEquals(1, app.getPackageManager().getPackageInstaller().getAllSessions().size());
    }

    @Test
    public void unfreezesAppsAndTheServicesGoogleAppsNeed() throws Exception {
        String docs = "com.google.android.apps.docs";
        // All five packages start disabled, and only the first is named in the request.
        for (String name : new String[]{docs, "com.android.vending", "com.google.android.gms", "com.google.android.gsf", "org.example.notes"}) {
            installDisabled(name);
        }
        // Asking only for the docs package is expected to enable it and the next three listed
        // packages as well, while org.example.notes, never requested, stays disabled.
        Requests.submit(dataManager, new UnFreezeApplicationRequest(dataManager).setPkgNameList(Collections.singletonList(docs)));
        PackageManager pm = app.getPackageManager();
        for (String name : new String[]{docs, "com.android.vending", "com.google.android.gms", "com.google.android.gsf"}) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getApplicationEnabledSetting(name));
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getApplicationEnabledSetting("org.example.notes"));
    }
}
