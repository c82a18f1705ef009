/*
 * Robolectric tests for OnyxSdk's clock, firmware and update calls. ClockAlarmManager shadows
 * AlarmManager and keeps the last time passed to setTime, so the test can read back what the SDK
 * set. The firmware test checks that the bean repeats the Build values. The update test tells
 * whether recovery was asked to install only by searching the log under the RecoverySystem tag for
 * a message containing INSTALL.
 */
package com.vallezo.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Build;

import com.vallezo.android.sdk.api.data.model.FirmwareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnyxSdkTest.ClockAlarmManager.class)
public class OnyxSdkTest {

    /** The system clock that AlarmManager sets on a device. */
    @Implements(AlarmManager.class)
    public static class ClockAlarmManager {
        /**
         * Static, so the test can read it without a shadow instance; nothing here resets it
         * between tests.
         */
        static long time;

        @Implementation
        protected void setTime(long millis) {
            time = millis;
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void changeSystemTimeSetsTheClockThroughAlarmManager() {
        // With a real context the call must report success and pass the exact millisecond value
        // on.
        assertTrue(OnyxSdk.changeSystemTime(context, 1_700_000_000_000L));
        assertEquals(1_700_000_000_000L, ClockAlarmManager.time);
        // A null context must make the call return false.
        assertFalse(OnyxSdk.changeSystemTime(null, 1L));
    }

    @Test
    public void currentFirmwareDescribesTheBuild() {
        FirmwareBean firmware = OnyxSdk.getCurrentFirmware(context);
        assertEquals(Build.FINGERPRINT, firmware.fingerprint);
        assertEquals(Build.VERSION.INCREMENTAL, firmware.incremental);
        assertEquals(Build.MODEL, firmware.model);
    }

    @Test
    public void firmwareUpdateHandsAnExistingFileToRecovery() throws Exception {
        File update = File.createTempFile("update", ".zip");
        // None of these three calls may reach recovery: a null context with a real file, an empty
        // path and a path to no file.
        OnyxSdk.startFirmwareUpdate(null, update.getPath());
        OnyxSdk.startFirmwareUpdate(context, "");
        OnyxSdk.startFirmwareUpdate(context, "/no/such/update.zip");
        assertFalse(recoveryWasAskedToInstall());

        // Only a real context with an existing file may produce the INSTALL log entry.
        OnyxSdk.startFirmwareUpdate(context, update.getPath());
        assertTrue(recoveryWasAskedToInstall());
    }

    private static boolean recoveryWasAskedToInstall() {
        return ShadowLog.getLogsForTag("RecoverySystem").stream()
                .anyMatch(log -> log.msg.contains("INSTALL"));
    }
}
