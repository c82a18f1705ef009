/*
 * Queries the local account content provider for a single row with an empty clause and discards
 * the result, so running it only touches the database.
 */
package com.vallezo.android.sdk.data.request.cloud.v2;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.db.table.EduAccountProvider;
import com.vallezo.android.sdk.data.model.v2.EduAccount;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

public class PingDatabaseRequest extends BaseCloudRequest {

    public PingDatabaseRequest(final CloudManager cloudManager) {
        super(cloudManager);
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        // Any failure in the query is printed and swallowed, so execute does not throw on database
        // errors.
        try {
            EduAccount account = ContentUtils.querySingle(EduAccountProvider.CONTENT_URI,
                    EduAccount.class, OperatorGroup.clause(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
