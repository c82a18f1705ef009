/*
 * Fetches the list of server entries from the index service for the device's default locale and
 * keeps only those whose isValid() returns true. execute() builds the call from the API base of
 * the CloudConf given to the constructor, unwraps the checked body, prunes the list in place and
 * leaves it for getResult(). Any exception is printed and swallowed, so a failed call shows up to
 * callers as a null result, not as a thrown exception.
 */
package com.vallezo.android.sdk.data.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.ServerInfo;
import com.vallezo.android.sdk.data.ServerInfoResultBean;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.utils.CloudConf;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.LocaleUtils;

import java.util.List;
import java.util.Locale;

public class GetServerInfosRequest extends BaseCloudRequest {
    private List<ServerInfo> results;
    private CloudConf cloudConf;

    public GetServerInfosRequest(@Nullable final CloudManager parent,
                                 @NonNull final CloudConf cloudConf) {
        super(parent);
        this.cloudConf = cloudConf;
    }

    /**
     * Walks backwards so that removing index i does not shift elements still to be checked. For
     * example, with [valid, invalid, invalid], i=2 and then i=1 are removed and index 0 stays.
     * Null or empty lists are left untouched.
     */
    private void removeInvalidServerInfos(final List<ServerInfo> serverInfoList) {
        if (CollectionUtils.isNullOrEmpty(serverInfoList)) {
            return;
        }
        for (int i = serverInfoList.size() - 1; i >= 0; i--) {
            if (!serverInfoList.get(i).isValid()) {
                serverInfoList.remove(i);
            }
        }
    }

    @Override
    public void execute() throws Exception {
        try {
            // The default locale becomes the language parameter, so the server list follows the
            // device's current language setting.
            String language = LocaleUtils.getLocaleStr(Locale.getDefault());
            retrofit2.Response<ServerInfoResultBean> response = executeCall(ServiceFactory.getIndexService(cloudConf.getApiBase()).getServerInfos(language));
            results = getCheckedBody(response).getData().getResults();
            removeInvalidServerInfos(results);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ServerInfo> getResult() {
        return results;
    }
}
