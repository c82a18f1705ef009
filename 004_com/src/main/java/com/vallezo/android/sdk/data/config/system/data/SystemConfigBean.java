/*
 * A mutable settings record that is turned to and from JSON by the load and save requests. It
 * holds typed fields with defaults plus a free-form string map for other settings. The KEY_
 * constants name three such settings, and VALUE_TRUE and VALUE_FALSE give boolean values in text
 * form.
 */
package com.vallezo.android.sdk.data.config.system.data;

import com.vallezo.android.sdk.utils.DeviceInfoUtil;
import com.vallezo.android.sdk.utils.ResManager;

import java.util.HashMap;
import java.util.Map;

public class SystemConfigBean {

    public static final String KEY_ENABLE_TAG_ANNOTATION = "key_enable_tag_annotation";
    public static final String KEY_ENABLE_AUTO_SAVE_DOCUMENT = "key_enable_auto_save_document";
    public static final String KEY_COLOR_STROKES_SHOW_ORIGINAL = "key_color_strokes_show_original";

    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";

    /**
     * Holds one of the DeviceStatus codes and starts as UNLOCKED (0).
     */
    public int deviceStatus = DeviceStatus.UNLOCKED;

    /**
     * Time in milliseconds, 500 by default, that goes with the pen-up refresh flag below.
     */
    public int penUpRefreshTimeMs = 500;

    /**
     * Worked out each time a bean is built: true unless DeviceInfoUtil reports a wide colour gamut
     * for the app context that ResManager returns.
     */
    public boolean enablePenUpRefresh = !DeviceInfoUtil.isWideColorGamut(ResManager.getAppContext());

    public boolean autoSyncReaderStatistics = false;

    /**
     * Holds string settings that have no typed field of their own.
     */
    public Map<String, String> configMap = new HashMap<>();
}
