/*
 * Carries the outcome of a service request as an integer status from ServiceIntentStatus, plus a
 * code, and can be serialized. The chainable methods overwrite the status in place and return the
 * same object, so one instance can move from progress to success, failure or abort.
 */
package com.vallezo.android.sdk.scribble.data;

import java.io.Serializable;

public class ServiceIntentResult implements Serializable {

    static private final long serialVersionUID = 773153936214582184L;

    public int status;
    public int code;

    /**
     * A new result starts as SUCCESS, and callers mark it otherwise.
     */
    public ServiceIntentResult() {
        status = ServiceIntentStatus.SUCCESS;
    }

    public ServiceIntentResult(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status == ServiceIntentStatus.SUCCESS;
    }

    /**
     * ABORT also counts as failure, so a result with status 3 answers true to both isFail and
     * isAbort.
     */
    public boolean isFail() {
        return status == ServiceIntentStatus.FAIL || status == ServiceIntentStatus.ABORT;
    }

    public boolean isAbort() {
        return status == ServiceIntentStatus.ABORT;
    }

    public boolean inProgress() {
        return status == ServiceIntentStatus.PROGRESS;
    }

    public ServiceIntentResult progress() {
        this.status = ServiceIntentStatus.PROGRESS;
        return this;
    }

    public ServiceIntentResult fail() {
        this.status = ServiceIntentStatus.FAIL;
        return this;
    }

    public ServiceIntentResult abort() {
        this.status = ServiceIntentStatus.ABORT;
        return this;
    }

    public ServiceIntentResult success() {
        this.status = ServiceIntentStatus.SUCCESS;
        return this;
    }

    public ServiceIntentResult setStatus(int status) {
        this.status = status;
        return this;
    }

}
