/*
 * Binds a data request to the DataManager given at construction: execute() forwards to
 * execute(DataManager), which does nothing unless overridden, and getIdentifier names the request
 * kind "data".
 */
package com.vallezo.android.sdk.data.request.data;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.rx.RxRequest;

/**
 * A request run by DataManager. Subclasses override execute(DataManager) or execute().
 */
public class BaseDataRequest extends RxRequest {
    private DataManager dataManager;

    public BaseDataRequest(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public String getIdentifier() {
        return "data";
    }

    @Override
    public void execute() throws Exception {
        execute(dataManager);
    }

    public void execute(DataManager dataManager) throws Exception {
    }
}
