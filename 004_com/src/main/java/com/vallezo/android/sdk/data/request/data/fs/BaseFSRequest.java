/*
 * A data request whose identifier is "fs" instead of "data"; execution stays with the DataManager
 * passed to the base class.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;

public class BaseFSRequest extends BaseDataRequest {

    public BaseFSRequest(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public String getIdentifier() {
        return "fs";
    }
}
