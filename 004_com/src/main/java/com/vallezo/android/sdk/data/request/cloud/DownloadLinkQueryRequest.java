/*
 * Fetches the download links for one book id from the book store service. execute() only delegates
 * to fetchFromCloud(), which is public, so a caller holding a manager can run the same fetch
 * directly. The list is stored only on success; a failed response leaves any earlier value in
 * place.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.DownloadLink;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import java.util.List;

import retrofit2.Response;

public class DownloadLinkQueryRequest extends BaseCloudRequest {
    private String bookId;
    private List<DownloadLink> downloadLinks;

    public DownloadLinkQueryRequest(final CloudManager parent, final String guid) {
        super(parent);
        bookId = guid;
    }

    public final List<DownloadLink> getDownloadLinkList() {
        return downloadLinks;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        fetchFromCloud(parent);
    }

    public void fetchFromCloud(CloudManager parent) throws Exception {
        final Response<List<DownloadLink>> response = executeCall(ServiceFactory
                .getBookStoreService(parent.getCloudConf().getApiBase())
                .bookDownloadLink(bookId));
        if (response.isSuccessful()) {
            downloadLinks = response.body();
        }
    }
}
