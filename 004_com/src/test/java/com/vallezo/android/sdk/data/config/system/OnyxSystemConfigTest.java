/*
 * Checks under Robolectric that system config saves persist and broadcast, and that the mail
 * setting round-trips. Each test starts the SDK fresh in setUp and stops it in tearDown. The
 * config calls queue their work, so the first test waits on a trailing request before checking
 * broadcasts or loaded values.
 */
package com.vallezo.android.sdk.data.config.system;

import android.content.Intent;

import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.data.model.mail.MailConfig;
import com.vallezo.android.sdk.data.request.MailConfigSettingRequest;
import com.vallezo.android.sdk.data.request.common.ToJsonRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnyxSystemConfigTest {

    /**
     * Each test needs the app context and databases before any config call.
     */
    @Before
    public void setUp() {
        Requests.start();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    /**
     * Waits for one trivial request on the shared manager, so config work queued before it has
     * finished.
     */
    private static void drainConfigRequests() throws Exception {
        Requests.run(new ToJsonRequest(""));
    }

    @Test
    public void savedSettingsLoadBackAndEachSaveBroadcasts() throws Exception {
        // Seven saves in a row; the assertions below expect one broadcast per save.
        OnyxSystemConfig.updatePenUpRefreshTime(800);
        OnyxSystemConfig.updatePenUpRefreshEnable(false);
        OnyxSystemConfig.setAutoSyncReaderStatistics(true);
        OnyxSystemConfig.updateTagAnnotationEnabled(true);
        OnyxSystemConfig.updateAutoSaveDocumentEnabled(false);
        OnyxSystemConfig.updateColorStrokesShowOriginal(true);
        OnyxSystemConfig.lockDevice();
        drainConfigRequests();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(7, broadcasts.size());
        // The first broadcast carries the config-changed action.
        assertEquals("com.vallezo.action.system.config.changed", broadcasts.get(0).getAction());

        // Clearing the cached config makes the getter fall back to its default of 500 ms, which
        // proves the value below comes from storage.
        OnyxSystemConfig.setSystemConfig(null);
        assertEquals(500, OnyxSystemConfig.getPenUpRefreshTimeMs());
        // Loads from storage on the queue, so the drain must finish before the values are read.
        OnyxSystemConfig.loadConfig();
        drainConfigRequests();
        assertEquals(800, OnyxSystemConfig.getPenUpRefreshTimeMs());
        assertFalse(OnyxSystemConfig.isEnablePenUpRefresh());
        assertTrue(OnyxSystemConfig.isAutoSyncReaderStatistics());
        assertTrue(OnyxSystemConfig.isEnableTagAnnotation());
        assertFalse(OnyxSystemConfig.isEnableAutoSaveDocument());
        assertTrue(OnyxSystemConfig.isColorStrokesShowOriginal());
        assertTrue(OnyxSystemConfig.isDeviceLocked());
        // Unlocking is checked without a drain, so the cached value changes at once.
        OnyxSystemConfig.unlockDevice();
        assertFalse(OnyxSystemConfig.isDeviceLocked());
    }

    @Test
    public void mailConfigSavesAndLoads() throws Exception {
        // A request with no config set loads the current setting; on a fresh start the mail
        // address is null.
        MailConfig defaults = Requests.run(new MailConfigSettingRequest()).getMailConfig();
        assertNull(defaults.mail);

        MailConfig config = new MailConfig();
        config.mail = "reader@example.org";
        config.asDefault = true;
        // Setting a config turns the same request into a save.
        Requests.run(new MailConfigSettingRequest().setMailConfig(config));

        // A new request without a config reads back what was saved.
        MailConfig loaded = Requests.run(new MailConfigSettingRequest()).getMailConfig();
        assertEquals("reader@example.org", loaded.mail);
        assertTrue(loaded.asDefault);
    }
}
