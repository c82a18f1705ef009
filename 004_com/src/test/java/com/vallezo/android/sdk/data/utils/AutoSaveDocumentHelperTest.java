/*
 * Drives the auto-save helper on virtual time: the computation scheduler is swapped for a
 * TestScheduler, and pass advances it and then runs pending main-looper work, where the save
 * listener is expected to fire. The test counts listener calls through idle time, work-thread
 * activity, touches and destroy.
 */
package com.vallezo.android.sdk.data.utils;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.data.config.system.OnyxSystemConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoSaveDocumentHelperTest {
    private final TestScheduler clock = new TestScheduler();
    private int saves;

    @Before
    public void setUp() {
        Requests.start();
        // Any computation-scheduler timer the helper starts now runs on the test clock; tearDown
        // resets the plugins so later tests get the normal schedulers back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Requests.stop();
    }

    /**
     * Advances the virtual clock, then idles the main looper so work posted there as a result runs
     * before the next assertion.
     */
    private void pass(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, 1, 0);
    }

    @Test
    public void savesAfterAMinuteIdleAndNotWhileTheUserIsActive() {
        // Auto-save is switched on in the system config as well as on the helper.
        OnyxSystemConfig.updateAutoSaveDocumentEnabled(true);
        AutoSaveDocumentHelper helper = new AutoSaveDocumentHelper()
                .setEnabled(true)
                .setListener(() -> saves++);
        helper.setNoteDataChanged(true);
        // A change is expected to be saved after 60 idle seconds: none at 59, one at 60.
        pass(59);
        assertEquals(0, saves);
        pass(1);
        assertEquals(1, saves);

        // While the work thread runs, a key event and 120 more seconds produce no save.
        helper.setWorkThreadRun();
        helper.onKeyEvent();
        pass(120);
        assertEquals(1, saves);

        helper.setWorkThreadIdle();
        pass(30);
        helper.onTouchEvent(touch(MotionEvent.ACTION_UP));
        pass(30);
        helper.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        pass(30);
        assertEquals(2, saves);

        // After destroy, neither input nor elapsed time causes further saves.
        helper.destroy();
        helper.onKeyEvent();
        pass(120);
        assertEquals(2, saves);
    }
}
