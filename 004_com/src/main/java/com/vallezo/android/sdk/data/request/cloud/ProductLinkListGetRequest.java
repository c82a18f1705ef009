/*
 * For each pushed product with a non-empty guid, fetches the book record from the book store
 * service and collects that record plus a download link. Each successful response appends one
 * record and one link. Matching indexes in getProduct() and getDownloadLink() therefore refer to
 * the same push entry. Entries without a guid and failed responses are skipped without error, and
 * a null or empty input list leaves both lists empty.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.Link;
import com.vallezo.android.sdk.data.model.Product;
import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProductLinkListGetRequest extends BaseCloudRequest {

    private List<PushProduct> pushProducts;
    private List<Product> products = new ArrayList<>();
    private List<Link> downloadLinks = new ArrayList<>();

    public ProductLinkListGetRequest(final CloudManager cloudManager, final List<PushProduct> pushProductList) {
        super(cloudManager);
        pushProducts = pushProductList;
        products.clear();
        downloadLinks.clear();
    }

    /**
     * Takes the link from the given product's first download link; a null product adds nothing.
     */
    private void addDownloadLink(final Product product, final String cloudStorage) {
        if (product != null) {
            downloadLinks.add(product.getFirstDownloadLink());
        }
    }

    public List<Product> getProduct() {
        return products;
    }

    public List<Link> getDownloadLink() {
        return downloadLinks;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        if (CollectionUtils.isNullOrEmpty(pushProducts)) {
            return;
        }
        for(PushProduct pushProduct : pushProducts) {
            String guid = pushProduct.getGuid();
            if (StringUtils.isNullOrEmpty(guid)) {
                continue;
            }
            // One call is made per entry, in list order. An exception from executeCall stops the
            // loop and keeps the pairs gathered so far.
            final Response<Product> response = executeCall(
                    ServiceFactory.getBookStoreService(parent.getCloudConf().getApiBase()).book(guid));
            if (response.isSuccessful()) {
                products.add(response.body());
                addDownloadLink(pushProduct, parent.getCloudConf().getCloudStorage());
            }
        }
    }
}
