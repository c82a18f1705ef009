/*
 * Checks the helpers that start other apps' activities: JumpUtils for the storage, new-word
 * dictionary and process-text screens, EditorUtils for listing process-text handlers, and
 * TabIntentHelper for building and parsing home-page tab intents. Each start is read back from the
 * started-activity queue of the application or activity that made it, and compared by component,
 * action and extras.
 */
package com.vallezo.android.sdk.data.utils;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.vallezo.android.sdk.data.Requests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenOtherAppsTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        Requests.start();
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    /**
     * Builds an exported activity entry named after its package, so the package manager can return
     * it for a process-text query.
     */
    private static ResolveInfo textActivity(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".TextActivity";
        info.activityInfo.exported = true;
        return info;
    }

    @Test
    public void jumpUtilsStartStorageDictionaryAndTextActivities() {
        // Started from the application, the storage intent names the storage activity and carries
        // the path under KEY_JUMP_PATH.
        JumpUtils.jumpStoragePath(app, "/sdcard/Books");
        Intent storage = shadowApp.getNextStartedActivity();
        assertEquals(JumpUtils.STORAGE_ACTIVITY_NAME, storage.getComponent().getClassName());
        assertEquals("/sdcard/Books", storage.getStringExtra(JumpUtils.KEY_JUMP_PATH));

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Started from an activity, so the intent is read from that activity's shadow; it marks
        // the launch as coming from a third party.
        JumpUtils.goNewWordPage(activity);
        Intent dictionary = shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpUtils.DICT_NEW_WORD_ACTIVITY, dictionary.getComponent().getClassName());
        assertTrue(dictionary.getBooleanExtra(JumpUtils.LAUNCH_BY_3PARTY, false));

        // Two handlers are registered for text process-text; the list is expected to drop the
        // dictionary package's own handler, leaving one.
        Intent processText = new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType(EditorUtils.MIME_TYPE_TEXT);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(processText, textActivity(JumpUtils.DICT_PACKAGE));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(processText, textActivity("org.example.translate"));
        List<ResolveInfo> supported = EditorUtils.loadSupportedActivities(app);
        assertEquals(1, supported.size());
        // The sent intent targets the chosen handler's component, carries the word as
        // EXTRA_PROCESS_TEXT and is flagged read-only.
        JumpUtils.sendProcessTextIntent(activity, supported.get(0), "word");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.translate.TextActivity", sent.getComponent().getClassName());
        assertEquals("word", sent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertTrue(sent.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false));
    }

    @Test
    public void tabIntentsCarryTheirRequestAndDownloadsOpenStorage() {
        // Started from the application context, the home intent must carry FLAG_ACTIVITY_NEW_TASK;
        // parseIntent recovers the OPEN_STORAGE action and the path from it.
        TabIntentHelper.gotoStoragePath(app, null, "/sdcard/Download");
        Intent home = shadowApp.getNextStartedActivity();
        assertEquals(TabIntentHelper.getHomePageComponentName(), home.getComponent());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TabIntentHelper.TabIntentData data = TabIntentHelper.parseIntent(home);
        assertEquals(TabIntentHelper.TabAction.OPEN_STORAGE, data.action);
        assertEquals("/sdcard/Download", data.jumpPath);

        // A plain ACTION_VIEW_DOWNLOADS intent is also parsed as OPEN_STORAGE, pointing at the
        // public downloads directory.
        TabIntentHelper.TabIntentData downloads = TabIntentHelper.parseIntent(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        assertEquals(TabIntentHelper.TabAction.OPEN_STORAGE, downloads.action);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), downloads.jumpPath);

        // resetIntent clears the tab request on the intent itself, so parsing the same intent
        // again gives NOTHING.
        TabIntentHelper.resetIntent(home);
        assertEquals(TabIntentHelper.TabAction.NOTHING, TabIntentHelper.parseIntent(home).action);
    }
}
