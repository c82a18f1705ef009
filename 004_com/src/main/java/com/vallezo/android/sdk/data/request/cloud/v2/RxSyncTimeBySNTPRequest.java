/*
 * Fetches network time by SNTP from a fixed list of pool hosts and, on success, sets the device
 * wall clock through AlarmManager. execute runs the base request step first, then syncTime, which
 * fills syncedTime for getTime.
 */
package com.vallezo.android.sdk.data.request.cloud.v2;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.utils.SntpClient;
import com.vallezo.android.sdk.utils.Debug;

import java.util.Calendar;
import java.util.Date;

public class RxSyncTimeBySNTPRequest extends BaseCloudRequest {

    private final String tag = RxSyncTimeBySNTPRequest.class.getSimpleName();
    /**
     * Number of full passes over ntpServers; each pass tries every host in order until one
     * answers.
     */
    private int retryCount = 3;
    private boolean synced = false;
    private long syncedTime;
    private String[] ntpServers = {
            "1.cn.pool.ntp.org",
            "2.cn.pool.ntp.org",
            "3.cn.pool.ntp.org",
            "0.cn.pool.ntp.org",
            "cn.pool.ntp.org",
    };

    public RxSyncTimeBySNTPRequest(@Nullable CloudManager parent) {
        super(parent);
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        super.execute(parent);
        syncTime();
    }

    private void syncTime() {
        SntpClient client = new SntpClient();
        for (int i = 0; i < retryCount && !synced; i++) {
            for (String hostname : ntpServers) {
                // The assignment records the result; a success breaks the inner loop and the outer
                // check on synced ends the retries, so at most 3 × 5 = 15 requests are made.
                if (synced = client.requestTime(hostname, 10 * 1000)) {
                    break;
                }
            }
        }
        // With no answer syncedTime stays 0, which getTime then returns, and the clock is left
        // unchanged.
        if (!synced) {
            return;
        }
        try {
            // Adds the time elapsed since the NTP reply to the server time, e.g. NTP time 1000,
            // reference 500 and current elapsed 800 give 1300.
            syncedTime = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference();
            Date date = new Date(syncedTime);
            Calendar calendar = Calendar.getInstance();
            // Only fields down to seconds are copied; the calendar's millisecond field keeps the
            // value it got from getInstance.
            calendar.set(date.getYear() + 1900, date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
            AlarmManager am = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            am.setTime(calendar.getTimeInMillis());
            Debug.d(RxSyncTimeBySNTPRequest.class, "call: RxSyncTimeBySNTPRequest success:" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getTime() {
        return syncedTime;
    }
}
