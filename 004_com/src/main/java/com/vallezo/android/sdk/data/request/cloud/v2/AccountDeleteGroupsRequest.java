/*
 * Removes a set of groups from one account through the content service and records whether the
 * server accepted the call. The account and the group ids are fixed at construction, and
 * isSuccessful is read after execute.
 */
package com.vallezo.android.sdk.data.request.cloud.v2;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.v2.NeoAccountBase;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AccountDeleteGroupsRequest extends BaseCloudRequest {

    private NeoAccountBase account;
    private List<String> groupIdList;

    private boolean successful;

    public AccountDeleteGroupsRequest(CloudManager cloudManager, final NeoAccountBase account, final List<String> groupIdList) {
        super(cloudManager);
        this.account = account;
        this.groupIdList = groupIdList;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        // Copying into a new ArrayList means the service call gets its own list rather than the
        // caller's.
        ArrayList<String> list = new ArrayList<>(this.groupIdList);
        final ServiceFactory.ContentService service = ServiceFactory.getContentService(parent.getCloudConf().getApiBase());
        Response<?> response = RetrofitUtils.executeCall(service.deleteGroupsFromUser(this.account._id, list));
        // A rejected response sets the flag to false instead of throwing; isSuccessful is also
        // false before execute has run.
        this.successful = response.isSuccessful();
    }
}
