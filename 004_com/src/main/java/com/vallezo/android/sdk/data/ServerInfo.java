package com.vallezo.android.sdk.data;

import com.vallezo.android.sdk.data.utils.CloudConf;
import com.vallezo.android.sdk.utils.StringUtils;

/**
 * One cloud server a device can use: its language, its SendToBoox API and its OSS buckets.
 */
public class ServerInfo {
    public String lang;
    public String onyxSend2BooxApiBaseUrl;
    public OssConfigInfo ossConfig;

    /**
     * The default servers run on the default cloud's host (the setting CloudConf reads).
     */
    private static ServerInfo createDefaultServer(String lang) {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.lang = lang;
        serverInfo.onyxSend2BooxApiBaseUrl = CloudConf.defaultCloudConf().getApiBase();
        serverInfo.ossConfig = OssConfigInfo.createDefaultOss();
        return serverInfo;
    }

    public static ServerInfo createDefaultChineseServer() {
        return createDefaultServer("zh");
    }

    public static ServerInfo createDefaultAmericaServer() {
        return createDefaultServer("en");
    }

    public String getLang() {
        return lang;
    }

    public String getOnyxSend2BooxApiBaseUrl() {
        return onyxSend2BooxApiBaseUrl;
    }

    public OssConfigInfo getOssConfig() {
        return ossConfig;
    }

    /**
     * Usable only with a language, an API address and OSS buckets.
     */
    public boolean isValid() {
        return StringUtils.isNotBlank(lang) && StringUtils.isNotBlank(onyxSend2BooxApiBaseUrl) && ossConfig != null;
    }
}
