package com.vallezo.android.sdk.data.utils;

/**
 * The base URLs of one cloud: the host, its REST API under it, and its file storage. The default
 * cloud's host is the setting {@value #HOST_PROPERTY} (a system property).
 */
public class CloudConf {
    public static final String HOST_PROPERTY = "vallezo.cloud.host";
    private static final String API_PATH = "api/1/";

    private String hostBase;
    private String apiBase;
    private String cloudStorage;

    private CloudConf(String hostBase, String apiBase, String cloudStorage) {
        this.hostBase = hostBase;
        this.apiBase = apiBase;
        this.cloudStorage = cloudStorage;
    }

    public static String getDefaultHostBase() {
        return System.getProperty(HOST_PROPERTY);
    }

    public static CloudConf defaultCloudConf() {
        String host = getDefaultHostBase();
        return host == null ? new CloudConf(null, null, null) : new CloudConf(host, host + API_PATH, host + "files/");
    }

    /**
     * The cloud whose API base is apiBase: its host is the scheme and authority of that URL.
     */
    public static CloudConf fromApiBase(String apiBase, String cloudStorage) {
        int path = apiBase.indexOf('/', apiBase.indexOf("://") + 3);
        return new CloudConf(path < 0 ? apiBase + "/" : apiBase.substring(0, path + 1), apiBase, cloudStorage);
    }

    public String getHostBase() {
        return hostBase;
    }

    public String getApiBase() {
        return apiBase;
    }

    public String getCloudStorage() {
        return cloudStorage;
    }
}
