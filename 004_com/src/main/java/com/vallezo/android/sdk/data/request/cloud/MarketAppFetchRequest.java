/*
 * Looks up an app product in the market by package name through the OTA service and keeps both the
 * product and its first download link. Each is set only when the response succeeds, and the link
 * only when the body is non-null, so either getter can return null.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.AppProduct;
import com.vallezo.android.sdk.data.model.Link;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class MarketAppFetchRequest extends BaseCloudRequest {

    private String packageName;
    private AppProduct appProduct;
    private Link downloadLink;

    public MarketAppFetchRequest(final CloudManager parent, final String packageName) {
        super(parent);
        this.packageName = packageName;
    }

    public AppProduct getAppProduct() {
        return appProduct;
    }

    public Link getDownloadLink() {
        return downloadLink;
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        final Response<AppProduct> response = executeCall(ServiceFactory
                .getOTAService(parent.getCloudConf().getApiBase())
                .getMarketAppByPackage(packageName));
        if (response.isSuccessful()) {
            appProduct = response.body();
            // Guards against a successful response with an empty body before the first link is
            // read.
            if (appProduct != null) {
                downloadLink = appProduct.getFirstDownloadLink();
            }
        }
    }
}
