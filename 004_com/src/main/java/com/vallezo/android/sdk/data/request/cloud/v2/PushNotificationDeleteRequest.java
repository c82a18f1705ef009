/*
 * Deletes the locally stored push notifications whose productId matches any of the given ids,
 * using one DBFlow delete statement.
 */
package com.vallezo.android.sdk.data.request.cloud.v2;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.DataManagerHelper;
import com.vallezo.android.sdk.data.model.v2.PushNotification;
import com.vallezo.android.sdk.data.model.v2.PushNotification_Table;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationDeleteRequest extends BaseCloudRequest {
    /**
     * The constructor overwrites this initial list with its argument, which may be null.
     */
    private List<String> idList = new ArrayList<>();

    public PushNotificationDeleteRequest(final CloudManager cloudManager, final List<String> idList) {
        super(cloudManager);
        this.idList = idList;
    }

    /**
     * Builds a single condition on the productId column from every id in idList through
     * DataManagerHelper.
     */
    private OperatorGroup buildProductIdCondition() {
        return DataManagerHelper.getPropertyOrCondition(idList, PushNotification_Table.productId);
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        // A null or empty list returns early, so no delete runs without an id condition and no
        // rows are removed.
        if (CollectionUtils.isNullOrEmpty(idList)) {
            return;
        }
        new Delete().from(PushNotification.class).where()
                .and(buildProductIdCondition())
                .execute();
    }
}
