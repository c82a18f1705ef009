/*
 * Base for database requests: it reports the identifier "db" and gives subclasses the data
 * manager's remote content provider as their data provider.
 */
package com.vallezo.android.sdk.data.request.data.db;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;

public class BaseDBRequest extends BaseDataRequest {

    public BaseDBRequest(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public String getIdentifier() {
        return "db";
    }

    protected DataProviderBase getDataProvider() {
        return getDataManager().getRemoteContentProvider();
    }
}
