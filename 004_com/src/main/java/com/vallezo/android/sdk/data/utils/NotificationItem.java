/*
 * Builds and posts an Android notification that tracks one FileDownloader task. The constructor
 * copies a NotificationBean into the item, creates a low-importance channel on Android O and
 * later, and sets up a NotificationCompat builder on that channel. Each show call rewrites the
 * text and progress for the current download status and posts under the item's id. Because the id
 * stays the same, each post replaces the previous notification.
 */
package com.vallezo.android.sdk.data.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.vallezo.android.sdk.dataprovider.R;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.StringUtils;

public class NotificationItem extends BaseNotificationItem {
    private NotificationCompat.Builder builder;
    private PendingIntent pendingIntent;
    private PendingIntent errorIntent;
    private final static String SUBST_APP_NAME_KEY = "android.substName";

    public NotificationItem(NotificationBean notificationBean) {
        super(notificationBean.id, notificationBean.title, notificationBean.desc);
        // The channel is created before the builder because the builder uses the same id string as
        // its channel id, so the channel must exist when notifications are posted.
        createChannel();
        builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), String.valueOf(getId()));
        builder.setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle(getTitle())
                .setContentText(notificationBean.desc)
                .setSmallIcon(notificationBean.icon)
                .setLargeIcon(notificationBean.largeIcon)
                .setAutoCancel(true);
        // This must run after the builder is assigned, since it writes into the builder's extras.
        setSubstituteAppName(notificationBean.substituteAppName);
        this.pendingIntent = notificationBean.pendingIntent;
        this.errorIntent = notificationBean.errorIntent;
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(String.valueOf(getId()), getTitle(),
                    NotificationManager.IMPORTANCE_LOW);
            getManager().createNotificationChannel(channel);
        }
    }

    // Replaces the app name shown in the notification header
    private void setSubstituteAppName(String substituteAppName) {
        // A null or empty name leaves the extras untouched, so the normal app name stays.
        if (StringUtils.isNullOrEmpty(substituteAppName)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On versions below O the extra is never written.
            builder.getExtras().putString(SUBST_APP_NAME_KEY, substituteAppName);
        }
    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {
        String desc = getDesc();
        // Completed overrides this with the total so the bar ends full even if the last reported
        // progress lagged.
        int sofar = getSofar();
        // Each known status formats desc with its own string resource; an unlisted status shows
        // the plain desc.
        switch (status) {
            case FileDownloadStatus.pending:
                desc = ResManager.getString(R.string.pending, desc);
                break;
            case FileDownloadStatus.progress:
                desc = ResManager.getString(R.string.progress, desc);
                break;
            case FileDownloadStatus.completed:
                desc = ResManager.getString(R.string.completed, desc);
                sofar = getTotal();
                if (pendingIntent != null) {
                    // The builder is reused across calls, so a content intent set here stays
                    // attached to every later post.
                    builder.setContentIntent(pendingIntent);
                }
                break;
            case FileDownloadStatus.paused:
                desc = ResManager.getString(R.string.paused_string_placeholder, desc);
                break;
            case FileDownloadStatus.error:
                desc = ResManager.getString(R.string.error, desc);
                if (errorIntent != null) {
                    builder.setContentIntent(errorIntent);
                }
                break;
            case FileDownloadStatus.warn:
                desc = ResManager.getString(R.string.warn, desc);
                break;
            case FileDownloadStatus.retry:
                desc = ResManager.getString(R.string.retry, desc);
                break;
            case FileDownloadStatus.started:
                desc = ResManager.getString(R.string.started, desc);
                break;
            default:
                break;
        }
        builder.setContentTitle(getTitle()).setContentText(desc);
        // The ticker is set only when the status changed, so progress-only updates leave it
        // unchanged.
        if (statusChanged) {
            builder.setTicker(desc);
        }
        int total = getTotal();
        // For example, a total of 200 with sofar at 50 shows a quarter-full determinate bar.
        builder.setProgress(total, sofar, false);
        getManager().notify(getId(), builder.build());
    }

    /**
     * Holds the constructor's inputs; desc defaults to "download" when the caller does not set it.
     */
    public static class NotificationBean {
        public PendingIntent pendingIntent;
        public PendingIntent errorIntent;
        public int id;
        public String title;
        public String desc = "download";
        public int icon;
        public Bitmap largeIcon;
        public String substituteAppName;
    }
}
