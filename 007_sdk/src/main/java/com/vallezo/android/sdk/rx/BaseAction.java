/*
 * Base for actions that keep a Context and deliver a result of type T through an RxCallback.
 */
package com.vallezo.android.sdk.rx;

import android.content.Context;
import android.support.annotation.UiThread;

public abstract class BaseAction<T> {

    protected Context context;

    public BaseAction(Context context) {
        this.context = context;
    }

    /**
     * The annotation marks this method for calls on the UI thread.
     */
    @UiThread
    public abstract void execute(final RxCallback<T> callback);
}
