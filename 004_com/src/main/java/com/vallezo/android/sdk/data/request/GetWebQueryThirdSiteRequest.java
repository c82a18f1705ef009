/*
 * Loads the list of third-party sites for web queries from the service at the cloud manager's API
 * base. The manager's configuration is read only after useSendToBooxConf() has been called on it.
 * The result is stored for getThirdSiteList() and stays null until execute finishes.
 */
package com.vallezo.android.sdk.data.request;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.WebQueryThirdSiteBean;
import com.vallezo.android.sdk.data.WebQueryThirdSiteResultBean;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import java.util.List;

public class GetWebQueryThirdSiteRequest extends BaseCloudRequest {
    private List<WebQueryThirdSiteBean> thirdSiteList;

    public GetWebQueryThirdSiteRequest(@Nullable final CloudManager parent) {
        super(parent);
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        // Must run before getCloudConf() is read below, because the API base is taken from the
        // manager after this call.
        parent.useSendToBooxConf();
        WebQueryThirdSiteResultBean resultBean = executeCall(ServiceFactory.getWebQueryThirdSiteService(parent.getCloudConf().getApiBase())
                .getThirdSite())
                .body();
        thirdSiteList = resultBean.getData().getResults();
    }

    public List<WebQueryThirdSiteBean> getThirdSiteList() {
        return thirdSiteList;
    }
}
