/*
 * Keeps two shared maps keyed by base URL: built Retrofit instances and the extra headers for that
 * base. getService builds a Retrofit the first time a base is used; its interceptor reads the
 * header map each time a request is sent. As a result, headers put in with addRetrofitTokenHeader
 * reach services created before or after the put. The typed getters are thin wrappers over
 * getService.
 */
package com.vallezo.android.sdk.data.v1;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.vallezo.android.sdk.data.model.v2.BindServer;
import com.vallezo.android.sdk.data.utils.HttpUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Builds the Retrofit services. There is one Retrofit per base URL, and the headers added with
 * addRetrofitTokenHeader go with every later call on that base that does not set them itself.
 */
public class ServiceFactory {

    /**
     * Declared here rather than in its own file; it is built the same way as the other services.
     */
    public interface ContentService {

        @POST("users/{id}/groups/remove")
        Call<ResponseBody> deleteGroupsFromUser(@Path("id") String userId, @Body ArrayList<String> groupIds);

        @POST("devices/bind")
        Call<ResponseBody> deviceBindToIndexService(@Body BindServer bindServer);
    }

    /**
     * One Retrofit per base URL. The same string must be passed each time to hit the cache, so a
     * trailing slash difference makes a second entry.
     */
    private static final Map<String, Retrofit> retrofitMap = new ConcurrentHashMap<>();
    /**
     * Extra headers per base URL; the inner maps are concurrent because they are changed while
     * requests read them.
     */
    private static final Map<String, Map<String, String>> headerMap = new ConcurrentHashMap<>();

    private static Map<String, String> getHeaders(String baseUrl) {
        Map<String, String> headers = headerMap.get(baseUrl);
        if (headers == null) {
            // putIfAbsent followed by get makes two callers racing on a new base end up with the
            // same inner map.
            headerMap.putIfAbsent(baseUrl, new ConcurrentHashMap<String, String>());
            headers = headerMap.get(baseUrl);
        }
        return headers;
    }

    /**
     * The header map is captured once, but it is a live map, so later puts still show up in
     * requests.
     */
    private static Retrofit getRetrofit(final String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit != null) {
            return retrofit;
        }
        final Map<String, String> headers = getHeaders(baseUrl);
        // Retrofit tries converters in the order added. The scalars converter takes String and
        // primitive bodies, and everything else goes through fastjson.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpUtils.createOkHttpBuilder()
                        .addInterceptor(chain -> {
                            Request.Builder builder = chain.request().newBuilder();
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                // Only headers the request lacks are added. A header set per call,
                                // such as authorization in the account service, takes precedence
                                // over the stored value.
                                if (chain.request().header(header.getKey()) == null) {
                                    builder.header(header.getKey(), header.getValue());
                                }
                            }
                            // Proceeds with the rebuilt request so the added headers reach the
                            // server.
                            return chain.proceed(builder.build());
                        })
                        .build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
        // Stored after building; later calls for this base return it from the map.
        retrofitMap.put(baseUrl, retrofit);
        return retrofit;
    }

    /**
     * Each call returns a new proxy from Retrofit.create for the cached Retrofit of that base.
     */
    public static <T> T getService(Class<T> service, String baseUrl) {
        return getRetrofit(baseUrl).create(service);
    }

    /**
     * For example, putting ("authorization", "t1") and later ("authorization", "t2") leaves t2 for
     * later calls, because the map keeps one value per name.
     */
    public static void addRetrofitTokenHeader(String baseUrl, String name, String value) {
        getHeaders(baseUrl).put(name, value);
    }

    /**
     * Each getter below is getService with a fixed interface type.
     */
    public static OnyxAccountService getAccountService(String baseUrl) {
        return getService(OnyxAccountService.class, baseUrl);
    }

    public static OnyxBackupService getBackupService(String baseUrl) {
        return getService(OnyxBackupService.class, baseUrl);
    }

    public static OnyxBookStoreService getBookStoreService(String baseUrl) {
        return getService(OnyxBookStoreService.class, baseUrl);
    }

    public static OnyxOTAService getOTAService(String baseUrl) {
        return getService(OnyxOTAService.class, baseUrl);
    }

    public static OnyxPushService getPushService(String baseUrl) {
        return getService(OnyxPushService.class, baseUrl);
    }

    public static OnyxMeetingService getMeetingService(String baseUrl) {
        return getService(OnyxMeetingService.class, baseUrl);
    }

    public static OnyxUserPermissionService getPermissionService(String baseUrl) {
        return getService(OnyxUserPermissionService.class, baseUrl);
    }

    public static OnyxCertificatesService getCertificatesService(String baseUrl) {
        return getService(OnyxCertificatesService.class, baseUrl);
    }

    public static OnyxStatisticsService getStatisticsService(String baseUrl) {
        return getService(OnyxStatisticsService.class, baseUrl);
    }

    public static OnyxShareService getShareService(String baseUrl) {
        return getService(OnyxShareService.class, baseUrl);
    }

    public static OnyxSyncService getSyncService(String baseUrl) {
        return getService(OnyxSyncService.class, baseUrl);
    }

    public static OnyxIndexService getIndexService(String baseUrl) {
        return getService(OnyxIndexService.class, baseUrl);
    }

    public static OnyxWebQueryThirdSiteService getWebQueryThirdSiteService(String baseUrl) {
        return getService(OnyxWebQueryThirdSiteService.class, baseUrl);
    }

    public static OnyxDeviceCertsService getDeviceCertsService(String baseUrl) {
        return getService(OnyxDeviceCertsService.class, baseUrl);
    }

    public static OnyxFileDownloadService getFileDownloadService(String baseUrl) {
        return getService(OnyxFileDownloadService.class, baseUrl);
    }

    public static ContentService getContentService(String baseUrl) {
        return getService(ContentService.class, baseUrl);
    }
}
