/*
 * Holds a server's four OSS buckets and their endpoints. createDefaultOss builds the default set
 * on the default cloud's host, and the getters only return the fields.
 */
package com.vallezo.android.sdk.data;

import com.vallezo.android.sdk.data.utils.CloudConf;

/**
 * The OSS buckets of a server and the endpoint of each.
 */
public class OssConfigInfo {
    public String ossNoteBucket;
    public String ossNoteEndpoint;
    public String ossLogBucket;
    public String ossLogEndpoint;
    public String ossTestBucket;
    public String ossTestEndpoint;
    public String ossDeprecatedBucket;
    public String ossDeprecatedEndpoint;

    /**
     * The buckets of the default cloud, all on its host (the setting CloudConf reads).
     */
    public static OssConfigInfo createDefaultOss() {
        String host = CloudConf.getDefaultHostBase();
        String endpoint = host == null ? null : host.replaceAll("/+$", "");
        OssConfigInfo info = new OssConfigInfo();
        // All four buckets share the one endpoint and differ only by name.
        info.ossNoteBucket = "note";
        info.ossNoteEndpoint = endpoint;
        info.ossLogBucket = "log";
        info.ossLogEndpoint = endpoint;
        info.ossTestBucket = "test";
        info.ossTestEndpoint = endpoint;
        info.ossDeprecatedBucket = "backup";
        info.ossDeprecatedEndpoint = endpoint;
        return info;
    }

    public String getOssNoteBucket() {
        return ossNoteBucket;
    }

    public String getOssNoteEndPoint() {
        return ossNoteEndpoint;
    }

    public String getOssLogBucket() {
        return ossLogBucket;
    }

    public String getOssLogEndpoint() {
        return ossLogEndpoint;
    }

    public String getOssTestBucket() {
        return ossTestBucket;
    }

    public String getOssTestEndpoint() {
        return ossTestEndpoint;
    }

    public String getOssDeprecatedBucket() {
        return ossDeprecatedBucket;
    }

    public String getOssDeprecatedEndPoint() {
        return ossDeprecatedEndpoint;
    }
}
