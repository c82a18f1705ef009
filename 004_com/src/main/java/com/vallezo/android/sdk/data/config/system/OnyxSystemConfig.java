/*
 * Keeps the process-wide system settings in a static SystemConfigBean and persists them through
 * requests on an RxManager. loadConfig asynchronously replaces the whole bean with the stored one.
 * Each update method changes a field or a string in configMap and then calls saveConfig, which
 * writes the current bean and sends a config-changed broadcast once the save reports back. Feature
 * flags are stored as the strings true and false in configMap, and their getters write a default
 * on first read, so a read can trigger a save.
 */
package com.vallezo.android.sdk.data.config.system;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.config.system.data.DeviceStatus;
import com.vallezo.android.sdk.data.config.system.data.SystemConfigBean;
import com.vallezo.android.sdk.data.config.system.request.LoadOnyxSystemConfigRequest;
import com.vallezo.android.sdk.data.config.system.request.SaveOnyxSystemConfigRequest;
import com.vallezo.android.sdk.rx.RxCallback;
import com.vallezo.android.sdk.rx.RxManager;
import com.vallezo.android.sdk.utils.BroadcastHelper;
import com.vallezo.android.sdk.utils.DeviceInfoUtil;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.Map;

public class OnyxSystemConfig {

    private static RxManager rxManager;

    /**
     * Shared mutable state used by every accessor. loadConfig swaps in a new object rather than
     * merging, so changes made before the load finishes are lost.
     */
    private static SystemConfigBean systemConfig = new SystemConfigBean();

    public static final String ONYX_SYSTEM_CONFIG_KEY = "ONYX_SYSTEM_CONFIG_KEY";
    private static final String KEY_ENABLE_TAG_ANNOTATION = "key_enable_tag_annotation";
    private static final String KEY_ENABLE_AUTO_SAVE_DOCUMENT = "key_enable_auto_save_document";
    private static final String KEY_COLOR_STROKES_SHOW_ORIGINAL = "key_color_strokes_show_original";

    /**
     * Created on first use unless setRxManager supplied one beforehand; every load and save goes
     * through this manager.
     */
    public static RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = RxManager.Builder.sharedSingleThreadManager();
        }
        return rxManager;
    }

    public static void setRxManager(RxManager rxManager) {
        OnyxSystemConfig.rxManager = rxManager;
    }

    public static void setSystemConfig(SystemConfigBean systemConfig) {
        OnyxSystemConfig.systemConfig = systemConfig;
    }

    /**
     * Changes the bean only; unlike lockDevice and unlockDevice, it does not save.
     */
    public static void setDeviceStatus(int deviceStatus) {
        getSystemConfigBean().deviceStatus = deviceStatus;
    }

    public static int getDeviceStatus() {
        return getSystemConfigBean().deviceStatus;
    }

    public static void lockDevice() {
        setDeviceStatus(DeviceStatus.LOCKED);
        saveConfig();
    }

    public static void unlockDevice() {
        setDeviceStatus(DeviceStatus.UNLOCKED);
        saveConfig();
    }

    public static void updatePenUpRefreshTime(int timeMs) {
        getSystemConfigBean().penUpRefreshTimeMs = timeMs;
        saveConfig();
    }

    public static void updatePenUpRefreshEnable(boolean enable) {
        getSystemConfigBean().enablePenUpRefresh = enable;
        saveConfig();
    }

    public static int getPenUpRefreshTimeMs() {
        return getSystemConfigBean().penUpRefreshTimeMs;
    }

    public static boolean isEnablePenUpRefresh() {
        return getSystemConfigBean().enablePenUpRefresh;
    }

    public static boolean isAutoSyncReaderStatistics() {
        return getSystemConfigBean().autoSyncReaderStatistics;
    }

    public static void setAutoSyncReaderStatistics(boolean enable) {
        getSystemConfigBean().autoSyncReaderStatistics = enable;
        saveConfig();
    }

    public static void updateTagAnnotationEnabled(boolean enabled) {
        setConfigBoolean(KEY_ENABLE_TAG_ANNOTATION, enabled);
    }

    /**
     * If the key is absent, it is first written as false, which also saves and broadcasts, so the
     * first read has side effects.
     */
    public static boolean isEnableTagAnnotation() {
        if (!getSystemConfigBean().configMap.containsKey(KEY_ENABLE_TAG_ANNOTATION)) {
            updateTagAnnotationEnabled(false);
        }
        return getConfigBoolean(KEY_ENABLE_TAG_ANNOTATION);
    }

    public static void updateAutoSaveDocumentEnabled(boolean enabled) {
        setConfigBoolean(KEY_ENABLE_AUTO_SAVE_DOCUMENT, enabled);
    }

    /**
     * Values are stored as strings so they fit the raw configMap, and each call saves the whole
     * bean.
     */
    private static void setConfigBoolean(String key, boolean enabled) {
        Map configMap = getSystemConfigBean().configMap;
        configMap.put(key, enabled ? "true" : "false");
        saveConfig();
    }

    public static boolean isEnableAutoSaveDocument() {
        if (!getSystemConfigBean().configMap.containsKey(KEY_ENABLE_AUTO_SAVE_DOCUMENT)) {
            // Unlike tag annotation, auto save defaults to true on first read.
            updateAutoSaveDocumentEnabled(true);
        }
        return getConfigBoolean(KEY_ENABLE_AUTO_SAVE_DOCUMENT);
    }

    public static void updateColorStrokesShowOriginal(boolean enabled) {
        setConfigBoolean(KEY_COLOR_STROKES_SHOW_ORIGINAL, enabled);
    }

    public static boolean isColorStrokesShowOriginal() {
        if (!getSystemConfigBean().configMap.containsKey(KEY_COLOR_STROKES_SHOW_ORIGINAL)) {
            // The default depends on the device: it is true only if DeviceInfoUtil reports a wide
            // color gamut for the app context.
            updateColorStrokesShowOriginal(DeviceInfoUtil.isWideColorGamut(ResManager.getAppContext()));
        }
        return getConfigBoolean(KEY_COLOR_STROKES_SHOW_ORIGINAL);
    }

    /**
     * Any value other than the exact string true, including a missing key, reads as false.
     */
    private static boolean getConfigBoolean(String key) {
        return StringUtils.safelyEquals("true", getSystemConfigBean().configMap.get(key));
    }

    /**
     * Recreates a default bean if setSystemConfig was given null, so the accessors never see null.
     */
    @NonNull
    private static SystemConfigBean getSystemConfigBean() {
        if (systemConfig == null) {
            systemConfig = new SystemConfigBean();
        }
        return systemConfig;
    }

    public static boolean isDeviceLocked() {
        return getDeviceStatus() == DeviceStatus.LOCKED;
    }

    /**
     * Runs asynchronously; until onNext fires, the getters read whatever bean is current, such as
     * the defaults.
     */
    public static void loadConfig() {
        final LoadOnyxSystemConfigRequest request = new LoadOnyxSystemConfigRequest();
        getRxManager().enqueue(request,
                new RxCallback<LoadOnyxSystemConfigRequest>() {
                    @Override
                    public void onNext(@NonNull LoadOnyxSystemConfigRequest loadOnyxSystemConfigRequest) {
                        OnyxSystemConfig.setSystemConfig(loadOnyxSystemConfigRequest.getSystemConfig());
                    }
                });
    }

    /**
     * Enqueues a save of the bean as it is now. The broadcast is sent only from onNext, after the
     * request completes.
     */
    public static void saveConfig() {
        final SaveOnyxSystemConfigRequest request = new SaveOnyxSystemConfigRequest(systemConfig);
        getRxManager().enqueue(request,
                new RxCallback<SaveOnyxSystemConfigRequest>() {
                    @Override
                    public void onNext(@NonNull SaveOnyxSystemConfigRequest saveOnyxSystemConfigRequest) {
                        BroadcastHelper.sendBroadcast(ResManager.getAppContext(), "com.vallezo.action.system.config.changed");
                    }
                });
    }
}
