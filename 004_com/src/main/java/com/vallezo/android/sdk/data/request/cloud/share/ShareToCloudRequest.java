/*
 * Uploads a local file to OSS storage as a publicly readable object, then asks the share service
 * for a link to it. Call setToken and setAccountUid before execute, because the OSS key and the
 * bearer header are both built from them. Once execute returns without throwing, getShareUrl gives
 * the link.
 */
package com.vallezo.android.sdk.data.request.cloud.share;

import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.config.oss.OssConfig;
import com.vallezo.android.sdk.data.manager.OssManager;
import com.vallezo.android.sdk.data.model.ResponeData;
import com.vallezo.android.sdk.data.model.share.ShareUrl;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.v1.OnyxShareService;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.ResManager;

import java.io.File;

import retrofit2.Response;

public class ShareToCloudRequest extends BaseCloudRequest {
    private String filePath;
    private String token;
    private String accountUid;

    /**
     * Holds the link returned by the share service and stays null until execute succeeds.
     */
    private String shareUrl;

    public ShareToCloudRequest(@Nullable CloudManager parent, String filePath) {
        super(parent);
        this.filePath = filePath;
    }

    /**
     * Keeps only the last path segment, so the uid "u1" and the path "/sdcard/notes/a.txt" give
     * "u1/share/a.txt" on Android; two files with the same name under one account get the same
     * key.
     */
    private String buildOssKey() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(accountUid);
        stringBuffer.append(File.separator);
        stringBuffer.append("share");
        stringBuffer.append(File.separator);
        stringBuffer.append(new File(filePath).getName());
        return stringBuffer.toString();
    }

    public ShareToCloudRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public ShareToCloudRequest setAccountUid(String accountUid) {
        this.accountUid = accountUid;
        return this;
    }

    @Override
    public void execute() throws Exception {
        OssManager ossManager = new OssManager(ResManager.getAppContext(), OssConfig.NoteOssConfig().setToken(token));

        PutObjectRequest put = null;

        ObjectMetadata metadata = new ObjectMetadata();
        // The ACL header makes the object publicly readable, so the share link can be opened
        // without OSS credentials.
        metadata.setHeader("x-oss-object-acl", "public-read");
        // Text files get an explicit UTF-8 content type so that clients decode them as UTF-8 text.
        if (FileUtils.isTxtFile(filePath)) {
            metadata.setContentType("text/plain; charset=utf-8");
        }
        put = new PutObjectRequest(ossManager.getOssBucketName(), buildOssKey(), filePath, metadata);

        // The upload blocks until it finishes, and the URL it returns is the object reference sent
        // to the share service.
        String ossUrl = ossManager.syncUploadFile(getContext(), put);

        OnyxShareService shareService = ServiceFactory.getShareService(getCloudManager().getCloudConf().getApiBase());
        // 60 * 60 * 24 = 86400, the number of seconds in a day, passed as the link's expiry.
        int timeToExpire = 60 * 60 * 24;
        Response<ResponeData<ShareUrl>> response = executeCall(shareService.generateShareUrl(getBearerToken(token), ossUrl, ossManager.getOssBucketName(), timeToExpire));
        if (response.isSuccessful()) {
            shareUrl = response.body().data.url;
        } else {
            throw new Exception(response.errorBody().string());
        }
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
