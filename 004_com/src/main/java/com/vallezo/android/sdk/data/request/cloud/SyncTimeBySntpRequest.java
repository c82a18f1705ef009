/*
 * Queries an NTP server up to retryCount times and, on the first success, sets the system clock to
 * the NTP time advanced by the time elapsed since the reply. If no reply succeeds, nothing
 * changes. Errors while setting the clock are printed rather than thrown.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.utils.SntpClient;

import java.util.Calendar;
import java.util.Date;

public class SyncTimeBySntpRequest extends BaseCloudRequest {
    private int retryCount = 3;

    public SyncTimeBySntpRequest(final CloudManager parent, int count) {
        super(parent);
        this.retryCount = count;
    }

    boolean synced = false;

    @Override
    public void execute(CloudManager parent) throws Exception {
        String url = "1.cn.pool.ntp.org";
        SntpClient client = new SntpClient();
        for (int i = 0; i < retryCount; i ++) {
            // Assigns the result to synced and stops at the first success; with retryCount 0 or
            // less no request is made and synced stays false.
            if (synced = client.requestTime(url, 10000)) {
                break;
            }
        }
        if (!synced) {
            return;
        }
        try {
            long reference = client.getNtpTimeReference();
            long elapsed = SystemClock.elapsedRealtime();
            long ntpTime = client.getNtpTime();
            // Adds the monotonic time passed since the reply: ntpTime 1,000,000 ms, reference
            // 5,000 and elapsed 8,000 give 1,003,000.
            long now = ntpTime + elapsed - reference;
            Date date = new Date(now);
            Calendar time = Calendar.getInstance();
            time.setTime(date);
            AlarmManager am = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            am.setTime(time.getTimeInMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
