/*
 * Tracks one OSS async task: its direction (push or pull), its status, how many times it has
 * failed and the last error code. startPush or startPull marks the task as syncing, and
 * syncSuccess marks it done. syncError cancels the task, records the error and counts one failure.
 * isFinished then tells callers whether to stop retrying.
 */
package com.vallezo.android.sdk.data.config.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.vallezo.android.sdk.data.model.OnyxErrorType;

import java.util.concurrent.atomic.AtomicInteger;

public class OssTaskHolder {

    private OSSAsyncTask task;
    /**
     * A new holder is pending and defaults to pull until startPush or startPull is called.
     */
    private int status = OssStatus.PENDING;
    private int type = OssType.PULL;
    private AtomicInteger retryCount = new AtomicInteger(0);
    private int errorType = OnyxErrorType.NONE;

    /**
     * Number of failures allowed before isFinished reports true; nothing in this class resets the
     * retry count.
     */
    public static final int OSS_RETRY_COUNT_LIMIT = 3;

    public OssTaskHolder() {
    }

    public OssTaskHolder(final OSSAsyncTask task) {
        this.task = task;
    }

    private void incrementRetryCount() {
        retryCount.addAndGet(1);
    }

    private void cancelTask() {
        if (task != null) {
            task.cancel();
        }
    }

    public OssTaskHolder setTask(OSSAsyncTask task) {
        this.task = task;
        return this;
    }

    public OssTaskHolder setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public OssTaskHolder startPush() {
        setType(OssType.PUSH);
        setStatus(OssStatus.PUSHING);
        return this;
    }

    public OssTaskHolder startPull() {
        setType(OssType.PULL);
        setStatus(OssStatus.PULLING);
        return this;
    }

    public OssTaskHolder syncSuccess() {
        setStatus(OssStatus.SUCCESS);
        return this;
    }

    /**
     * The task is cancelled before the status changes. Each call adds one to the retry count, even
     * when the same failure is reported twice.
     */
    public OssTaskHolder syncError(int errorCode) {
        cancelTask();
        setStatus(OssStatus.ERROR);
        incrementRetryCount();
        setErrorType(errorCode);
        return this;
    }

    public OssTaskHolder setErrorType(int errosType) {
        this.errorType = errosType;
        return this;
    }

    public int getErrorType() {
        return errorType;
    }

    /**
     * Done on success, or once the failure limit is reached. With a limit of 3, the third
     * syncError makes retryCount 3, and this returns true while the status stays ERROR.
     */
    public boolean isFinished() {
        return isSuccess() || retryCount.get() >= OSS_RETRY_COUNT_LIMIT;
    }

    public boolean isSyncingOrSuccess() {
        return isSyncing() || isSuccess();
    }

    public boolean isSyncError() {
        return status == OssStatus.ERROR;
    }

    public boolean isSyncing() {
        return status == OssStatus.PULLING || status == OssStatus.PUSHING;
    }

    public boolean isPushType() {
        return type == OssType.PUSH;
    }

    public boolean isSuccess() {
        return status == OssStatus.SUCCESS;
    }

}
