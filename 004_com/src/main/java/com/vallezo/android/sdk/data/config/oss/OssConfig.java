/*
 * Builds OSS connection settings: an STS server address, a bucket name and endpoint, and an
 * optional token. Each static factory starts from createBaseConfig, which fills in only the STS
 * server. It then attaches a bucket taken either from the current server's OSS settings or from
 * the default settings. Callers read the result through getStsService, getEndPoint and
 * getBucketName, and can set the token afterwards by chaining setToken.
 */
package com.vallezo.android.sdk.data.config.oss;

import com.vallezo.android.sdk.data.Constant;
import com.vallezo.android.sdk.data.OssConfigInfo;
import com.vallezo.android.sdk.data.utils.ServerUtils;

public class OssConfig {

    /**
     * Both holders start as empty objects, so the getters return null instead of throwing before a
     * factory or setter replaces them.
     */
    private OssSTS ossSts = new OssSTS();

    private OssConfigBucket ossBucket = new OssConfigBucket();

    private String credentialId;
    private String credentialSecret;
    private String token;

    public OssConfig() {
    }

    /**
     * The copy gets new STS and bucket holder objects, so a later setServer call on the copy's STS
     * does not change the original.
     */
    public OssConfig(final OssConfig other) {
        credentialId = other.credentialId;
        credentialSecret = other.credentialSecret;
        token = other.getToken();
        ossSts = new OssSTS(other.ossSts);
        ossBucket = new OssConfigBucket(other.ossBucket);
    }

    private static OssConfig createBaseConfig() {
        OssConfig ossConfig = new OssConfig();

        // The STS server is the fixed development address when Constant.USE_DEV_HOST is set, and
        // otherwise the current server's base URL.
        String sts = Constant.USE_DEV_HOST ? "http://dev.cloud.example/api/1/" :
                ServerUtils.getInstance().getCurrentServer().getOnyxSend2BooxApiBaseUrl();
        ossConfig.setOssSTS(new OssSTS(sts));

        return ossConfig;
    }

    public static OssConfig FeedbackOssConfig() {
        OssConfig ossConfig = createBaseConfig();
        OssConfigInfo current = ServerUtils.getInstance().getCurrentServer().getOssConfig();

        ossConfig.setOssBucket(OssConfigBucket.create(current.getOssLogBucket(), current.getOssLogEndpoint()));
        return ossConfig;
    }

    public static OssConfig NoteOssConfig() {
        OssConfig ossConfig = createBaseConfig();
        OssConfigInfo current = ServerUtils.getInstance().getCurrentServer().getOssConfig();

        ossConfig.setOssBucket(OssConfigBucket.create(current.getOssNoteBucket(), current.getOssNoteEndPoint()));
        return ossConfig;
    }

    public static OssConfig TestOssConfig() {
        OssConfig ossConfig = createBaseConfig();
        // Unlike the feedback and note configs, the test and deprecated configs take their bucket
        // from OssConfigInfo.createDefaultOss() instead of the current server.
        OssConfigInfo current = OssConfigInfo.createDefaultOss();

        ossConfig.setOssBucket(OssConfigBucket.create(current.getOssTestBucket(), current.getOssTestEndpoint()));
        return ossConfig;
    }

    public static OssConfig DeprecatedBackupOssConfig() {
        OssConfig ossConfig = createBaseConfig();
        OssConfigInfo current = OssConfigInfo.createDefaultOss();

        ossConfig.setOssBucket(OssConfigBucket.create(current.getOssDeprecatedBucket(), current.getOssDeprecatedEndPoint()));
        return ossConfig;
    }

    public OssConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return token;
    }

    public String getStsService() {
        return ossSts.getServer();
    }

    public String getEndPoint() {
        return ossBucket.getEndPoint();
    }

    public String getBucketName() {
        return ossBucket.getBucketName();
    }

    public void setOssSTS(OssSTS ossSTS) {
        this.ossSts = ossSTS;
    }

    public void setOssBucket(OssConfigBucket ossConfigBucket) {
        this.ossBucket = ossConfigBucket;
    }
}
