/*
 * Keeps the server the app talks to and the list of known servers as JSON strings in
 * SystemConfigProvider under fixed keys, reached through a lazily created holder instance. The
 * current server is parsed from storage on every call. When none is stored, a default is chosen by
 * locale: the built-in Chinese or America server, or instead the first listed server whose lang
 * equals the device language. The server list is cached in memory after its first load and is
 * seeded with both built-in servers when empty. Every lang check derives from getCurrentServer.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.ServerInfo;
import com.vallezo.android.sdk.data.provider.SystemConfigProvider;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.vallezo.android.sdk.utils.LocaleUtils;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.List;
import java.util.Locale;

public class ServerUtils {

    private final String currentServerKey = "onyx_current_server_key";
    private final String serverListKey = "onyx_server_list_key";
    /**
     * Flag set to true once the first non-empty server list has been saved.
     */
    private final String serverListLoadedKey = "onyx_server_list_is_loaded_v2";
    /**
     * Null until getServerList or updateServerList first runs, then reused.
     */
    private List<ServerInfo> serverList;

    private static class InstanceHolder {
        private static ServerUtils instance = new ServerUtils();
    }

    public static ServerUtils getInstance() {
        return InstanceHolder.instance;
    }

    public ServerUtils() {
    }

    /**
     * For example, with device language "de" and a listed server whose lang is "de", that server
     * wins. Otherwise, the Chinese default is used when LocaleUtils.isChinese is true, and the
     * America default is used if not.
     */
    private ServerInfo getDefaultServer() {
        ServerInfo defaultServer;
        if (LocaleUtils.isChinese()) {
            defaultServer = getDefaultChineseServer();
        } else {
            defaultServer = getDefaultAmericaServer();
        }
        String lang = Locale.getDefault().getLanguage();
        List<ServerInfo> serverInfoList = getServerList();
        for (ServerInfo serverInfo : serverInfoList) {
            if (StringUtils.safelyEquals(serverInfo.getLang(), lang)) {
                defaultServer = serverInfo;
                break;
            }
        }
        return defaultServer;
    }

    /**
     * Created on first use and then reused, unlike getServerList, which creates fresh default
     * objects.
     */
    private ServerInfo chineseServer;

    private ServerInfo getDefaultChineseServer() {
        if (chineseServer == null) {
            chineseServer = ServerInfo.createDefaultChineseServer();
        }
        return chineseServer;
    }

    private ServerInfo americaServer;

    private ServerInfo getDefaultAmericaServer() {
        if (americaServer == null) {
            americaServer = ServerInfo.createDefaultAmericaServer();
        }
        return americaServer;
    }

    private void setStringValue(String key, String value) {
        SystemConfigProvider.setStringValue(ResManager.getAppContext(), key, value);
    }

    private String getStringValue(String key) {
        return SystemConfigProvider.getStringValue(ResManager.getAppContext(), key);
    }

    private void setBooleanValue(String key, boolean value) {
        SystemConfigProvider.setBooleanValue(ResManager.getAppContext(), key, value);
    }

    private boolean getBooleanValue(String key) {
        return SystemConfigProvider.getBooleanValue(ResManager.getAppContext(), key);
    }

    public boolean isChineseServer() {
        // Prefix match ignoring case against "zh", so a lang of "zh_CN" counts as Chinese.
        return StringUtils.startsWithIgnoreCase(getCurrentServer().getLang(), Locale.CHINESE.getLanguage());
    }

    public boolean isUSAServer() {
        // Prefix match against "en", so any English lang counts, not only US.
        return StringUtils.startsWithIgnoreCase(getCurrentServer().getLang(), Locale.US.getLanguage());
    }

    public Locale getCurrentLocale() {
        return LocaleUtils.getLocaleByLang(getCurrentServer().getLang());
    }

    public ServerInfo getCurrentServer() {
        // Read and parsed on every call rather than cached, so changes made by updateCurrentServer
        // are seen at once.
        String config = getStringValue(currentServerKey);
        ServerInfo serverInfo = JSONUtils.parseObject(config, ServerInfo.class);
        if (serverInfo == null) {
            serverInfo = getDefaultServer();
        }
        return serverInfo;
    }

    public void updateCurrentServer(ServerInfo currentServer) {
        String json = JSONUtils.toJson(currentServer);
        setStringValue(currentServerKey, json);
    }

    public List<ServerInfo> getServerList() {
        if (serverList == null) {
            serverList = JSONUtils.toList(getStringValue(serverListKey), ServerInfo.class);
        }
        // An empty list, whether stored or cached, gets both built-in servers appended to the
        // cached list itself.
        if (serverList.size() == 0) {
            serverList.add(ServerInfo.createDefaultChineseServer());
            serverList.add(ServerInfo.createDefaultAmericaServer());
        }
        return serverList;
    }

    public void updateServerList(List<ServerInfo> serverInfoList) {
        // Null or empty input is ignored, so the stored list is never cleared here.
        if (CollectionUtils.isNullOrEmpty(serverInfoList)) {
            return;
        }
        // The caller's list object becomes the cache as is, so later changes to it show through
        // getServerList.
        serverList = serverInfoList;
        String json = JSONUtils.toJson(serverInfoList);
        setStringValue(serverListKey, json);
        if (!isLoaded()) {
            setBooleanValue(serverListLoadedKey, true);
        }
    }

    public boolean isLoaded() {
        return getBooleanValue(serverListLoadedKey);
    }

    /**
     * Uses exact equality with "zh", unlike isChineseServer, so a lang of "zh_CN" returns false
     * here.
     */
    public boolean isEnabledStatisticsServer() {
        return StringUtils.isEquals(getCurrentServer().getLang(), Locale.CHINESE.getLanguage());
    }
}
