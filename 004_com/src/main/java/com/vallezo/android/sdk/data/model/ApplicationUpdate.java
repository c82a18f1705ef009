/*
 * Describes an app update for a channel, package and device model, with version, size, platform
 * and change logs kept as a map from string keys to lists of lines.
 */
package com.vallezo.android.sdk.data.model;

import java.util.List;
import java.util.Map;

public class ApplicationUpdate extends BaseData {

    public String channel;
    public String packageName;
    public String model;
    public Map<String, List<String>> changeLogs;
    public String type;
    public String versionName;
    public int versionCode;
    public int size;
    public String macAddress;
    public String platform;
}
