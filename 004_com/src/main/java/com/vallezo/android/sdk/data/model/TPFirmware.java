/*
 * Holds touch-panel firmware details, either mapped from JSON with fastjson using snake_case keys,
 * or parsed from a text report by getCapacitiveFromString and getStylusFromString. Both parsers
 * cut the text at the first "Capacitive" or "Stylus" and read each key's value from there. The
 * md5, url and file fields are not set by the parsers.
 */
package com.vallezo.android.sdk.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.vallezo.android.sdk.data.model.common.DestFile;

public class TPFirmware {

    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_TOUCH_NAME = "touch_name";
    public static final String KEY_FIRMWARE_VER = "firmware_ver";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_PANEL_TYPE = "panel_type";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_MAGIC_WORD = "magic_word";

    public static final String TP_CAPACITIVE = "Capacitive";
    public static final String TP_STYLUS = "Stylus";

    @JSONField(name = KEY_DEVICE_NAME)
    public String deviceName;

    @JSONField(name = KEY_TOUCH_NAME)
    public String touchName;

    @JSONField(name = KEY_FIRMWARE_VER)
    public String firmwareVer;

    /**
     * Has no JSONField annotation, so its JSON key is the field name, which equals
     * KEY_MANUFACTURER.
     */
    public String manufacturer;

    @JSONField(name = KEY_PANEL_TYPE)
    public String panelType;

    @JSONField(name = KEY_PRODUCT_ID)
    public String productId;

    @JSONField(name = KEY_MAGIC_WORD)
    public String magicWord;

    public String md5;

    public String url;
    public DestFile file;

    public static TPFirmware getCapacitiveFromString(String string) {
        return fromString(string, TP_CAPACITIVE);
    }

    public static TPFirmware getStylusFromString(String string) {
        return fromString(string, TP_STYLUS);
    }

    private static TPFirmware fromString(String string, String prefix) {
        // Returns null when the section name is absent; otherwise the keys are searched from the
        // section start to the end of the text, so the first match after the section name wins,
        // even if it lies in a later section.
        int start = string.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        String firmwareString = string.substring(start);

        TPFirmware firmware = new TPFirmware();
        firmware.deviceName = getValue(firmwareString, normalizeKey(KEY_DEVICE_NAME));
        firmware.touchName = getValue(firmwareString, normalizeKey(KEY_TOUCH_NAME));
        firmware.firmwareVer = getValue(firmwareString, normalizeKey(KEY_FIRMWARE_VER));
        firmware.manufacturer = getValue(firmwareString, normalizeKey(KEY_MANUFACTURER));
        firmware.panelType = getValue(firmwareString, normalizeKey(KEY_PANEL_TYPE));
        firmware.productId = getValue(firmwareString, normalizeKey(KEY_PRODUCT_ID));
        firmware.magicWord = getValue(firmwareString, normalizeKey(KEY_MAGIC_WORD));

        return firmware;
    }

    /**
     * For example, "device_name" becomes "device name"; this matches the labels in the text
     * report, not the JSON keys.
     */
    private static String normalizeKey(String key) {
        // keys are matched with spaces in place of underscores
        return key.replaceAll("_", " ");
    }

    private static String getValue(String string, String key) {
        int start = string.indexOf(key);
        // A key at position 0 is treated as absent; the text passed in by fromString starts with
        // the section name, so a real key sits further in.
        if (start <= 0) {
            return null;
        }

        // Skips the key and one more character, the separator after the label; for example, from
        // "device name: AB 12\n" the rest is " AB 12\n".
        string = string.substring(start + key.length() + 1);
        int end = string.indexOf(System.getProperty("line.separator"));
        if (end < 0) {
            end = string.length();
        }
        string = string.substring(0, end);
        // Removes all whitespace, including spaces inside the value, so the example gives "AB12";
        // a key on the last line takes the rest of the string.
        return string.replaceAll("\\s", "");
    }
}
