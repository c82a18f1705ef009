package com.vallezo.android.sdk.data.manager;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.vallezo.android.sdk.data.config.oss.OssConfig;
import com.vallezo.android.sdk.data.provider.oss.OnyxOSSFederationCredentialProvider;

/**
 * Uploads to the bucket of an OssConfig, signing with temporary STS credentials that
 * OnyxOSSFederationCredentialProvider gets with the config's token.
 */
public class OssManager {
    private final Context context;
    private final OssConfig ossConfig;
    private OSS oss;

    public OssManager(Context context, OssConfig ossConfig) {
        this.context = context;
        this.ossConfig = ossConfig;
    }

    public String getOssBucketName() {
        return ossConfig.getBucketName();
    }

    private OSS getOss(Context context) {
        if (oss == null) {
            oss = new OSSClient(context.getApplicationContext(), ossConfig.getEndPoint(),
                    new OnyxOSSFederationCredentialProvider(ossConfig));
        }
        return oss;
    }

    /**
     * Uploads on the calling thread and returns the object's public URL.
     */
    public String syncUploadFile(Context context, PutObjectRequest request) throws Exception {
        OSS client = getOss(context != null ? context : this.context);
        client.putObject(request);
        return client.presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
    }
}
