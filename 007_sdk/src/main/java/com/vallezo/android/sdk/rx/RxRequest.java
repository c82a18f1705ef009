package com.vallezo.android.sdk.rx;

import android.content.Context;

import com.vallezo.android.sdk.utils.ResManager;

/**
 * Work run off the main thread by RxManager. The context is the application's.
 */
public abstract class RxRequest {

    public abstract void execute() throws Exception;

    public Context getContext() {
        return ResManager.getAppContext();
    }
}
