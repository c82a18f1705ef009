/*
 * Delays saving of an edited note: a change, a key event or the end of a touch gesture restarts a
 * 60-second alarm, and when the alarm fires the registered listener is asked to save. A timer is
 * armed only when canAutoSave allows it. That requires the helper to be enabled and not destroyed,
 * the note to be marked as changed, the worker to be idle, and the system config to allow auto
 * save. Clearing the change flag, disabling, destroying or marking the worker busy disposes the
 * alarm, and setWorkThreadIdle tries to arm it again.
 */
package com.vallezo.android.sdk.data.utils;

import android.view.MotionEvent;

import com.vallezo.android.sdk.data.config.system.OnyxSystemConfig;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.RxAlarm;

import io.reactivex.functions.Consumer;

/**
 * AutoSaveDocumentHelper is used for auto save note.
 * The main steps are:
 * If the data did not change, no need to save.
 * If the user is touching or be busy with saving anything, not need to save.
 * If the state meets all requirements, start a new timer to save note.
 */

public class AutoSaveDocumentHelper {

    private static final Class<?> TAG = AutoSaveDocumentHelper.class;
    private static final boolean ENABLE_DEFAULT = true;

    private static final int STATE_IDLE = 1;
    private static final int STATE_WORKING = 2;

    /**
     * 60 * 1000 ms is one minute. Each scheduleAutoSave call disposes the previous alarm before
     * arming a new one with this delay.
     */
    private static final long AUTO_SAVE_DELAY_MS = 60 * 1000;

    public interface SaveDocumentListener {
        void onSaveDocument();
    }

    private int workState = STATE_IDLE;
    private boolean noteDataChanged = false;
    /**
     * Starts false, so nothing is scheduled until setEnabled(true) has been called.
     */
    private boolean enabled = false;
    private boolean destroyed = false;

    private SaveDocumentListener listener;
    private RxAlarm alarm = new RxAlarm(ResManager.getAppContext());

    /**
     * Runs when the alarm fires and does nothing if no listener is set. It does not clear
     * noteDataChanged, so later touches and keys keep scheduling saves until the owner calls
     * setNoteDataChanged(false).
     */
    private Consumer<Long> saveTimerCallback = new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Exception {
            if (listener != null) {
                Debug.d(TAG, "onSaveDocument");
                listener.onSaveDocument();
            }
        }
    };

    private boolean isNoteDataChanged() {
        return noteDataChanged;
    }

    private boolean canAutoSave() {
        return !destroyed && enabled && isNoteDataChanged()
                && workState == STATE_IDLE && OnyxSystemConfig.isEnableAutoSaveDocument();
    }

    private void cancelAutoSave() {
        alarm.dispose();
    }

    private void scheduleAutoSave() {
        // Disposing first means that a rejected request also drops any timer that is already
        // pending.
        cancelAutoSave();
        if (!canAutoSave()) {
            Debug.d(TAG, " disabled");
            return;
        }
        Debug.d(TAG, " enabled");
        alarm.timer(AUTO_SAVE_DELAY_MS, saveTimerCallback);
    }

    /**
     * Returns this for chaining. Passing true schedules at once, and passing false disposes the
     * alarm.
     */
    public AutoSaveDocumentHelper setNoteDataChanged(boolean changed) {
        noteDataChanged = changed;
        if (noteDataChanged) {
            scheduleAutoSave();
        } else {
            cancelAutoSave();
        }
        return this;
    }

    /**
     * Enabling does not arm a timer by itself; the next change, key event or gesture end does.
     */
    public AutoSaveDocumentHelper setEnabled(boolean enable) {
        enabled = enable;
        if (!enabled) {
            cancelAutoSave();
        }
        return this;
    }

    public AutoSaveDocumentHelper setListener(SaveDocumentListener listener) {
        this.listener = listener;
        return this;
    }

    public void destroy() {
        destroyed = true;
        cancelAutoSave();
    }

    /**
     * While the state is working, canAutoSave fails, so touches and keys arm nothing until
     * setWorkThreadIdle is called.
     */
    public void setWorkThreadRun() {
        workState = STATE_WORKING;
        cancelAutoSave();
    }

    public void setWorkThreadIdle() {
        workState = STATE_IDLE;
        scheduleAutoSave();
    }

    /**
     * Only up, cancel and outside events reschedule. Down and move events leave any pending timer
     * as it is.
     */
    public void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            scheduleAutoSave();
        }
    }

    public void onKeyEvent() {
        scheduleAutoSave();
    }

}
