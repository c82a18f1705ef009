/*
 * Posts a download notification through NotificationItem and reads it back from Robolectric's
 * NotificationManager shadow. The bean supplies id, title, description, icon and tap intent;
 * updateStatus sets the status whose text and behavior the following update or show uses.
 */
package com.vallezo.android.sdk.data.utils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.vallezo.android.sdk.data.Requests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationItemTest {

    @Before
    public void setUp() {
        Requests.start();
        // Hands the application context to FileDownloadHelper before the item is built.
        FileDownloadHelper.holdContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    @Test
    public void postsAndUpdatesTheDownloadNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationItem.NotificationBean bean = new NotificationItem.NotificationBean();
        bean.id = 7;
        bean.title = "book.epub";
        bean.desc = "book";
        bean.icon = android.R.drawable.stat_sys_download;
        // FLAG_IMMUTABLE is given because recent platform versions require a mutability flag on
        // every PendingIntent.
        bean.pendingIntent = PendingIntent.getActivity(app, 0, new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        NotificationItem item = new NotificationItem(bean);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // While in progress, update(30, 100) posts "Downloading: " plus the description, progress
        // 30 and no content intent, so tapping does nothing yet.
        item.updateStatus(FileDownloadStatus.progress);
        item.update(30, 100);
        Notification progress = shadowOf(manager).getNotification(7);
        assertEquals("Downloading: book", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(30, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertNull(progress.contentIntent);

        // After completion, show(true) replaces the notification under the same id 7, so one
        // remains, with "Completed: ", full progress of 100 and the bean's pending intent
        // attached.
        item.updateStatus(FileDownloadStatus.completed);
        item.show(true);
        Notification completed = shadowOf(manager).getNotification(7);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Completed: book", completed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, completed.extras.getInt(Notification.EXTRA_PROGRESS));
        assertSame(bean.pendingIntent, completed.contentIntent);
    }
}
