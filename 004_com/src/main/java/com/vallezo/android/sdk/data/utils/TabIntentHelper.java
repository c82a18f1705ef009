/*
 * Routes navigation requests to the app's main activity as tab actions. Callers build a
 * TabIntentData holding an action, an optional jump path and optional intent flags. startActivity
 * posts it as a SwitchTabEvent on the given EventBus when the calling context is already the main
 * activity. Otherwise it serializes the data to JSON under KEY_JSON in an explicit intent to the
 * configured package and class. On the receiving side, parseIntent first maps known system actions
 * to tab data, then falls back to decoding the JSON extra, and it always returns a non-null
 * object.
 */
package com.vallezo.android.sdk.data.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.ActivityUtil;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.vallezo.android.sdk.utils.MultiWindowUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class TabIntentHelper {
    public static final String KEY_JSON = "json";

    /**
     * shouldSaveAction answers by membership in this set, which holds only OPEN_ACCOUNT_MANAGER.
     */
    private static Set<TabAction> savableActions = new HashSet<TabAction>() {
        {
            add(TabAction.OPEN_ACCOUNT_MANAGER);
        }
    };
    public static String ACTIVITY_NAME = "com.vallezo.reader.main.ui.MainActivity";
    public static String PACKAGE_NAME = "com.vallezo";

    /**
     * Both names are plain mutable statics, so a change here affects every later
     * getHomePageComponentName, isHomeActivityAlive and startActivity call.
     */
    public static void setMainPkgAndClsName(String packageName, String clsName) {
        PACKAGE_NAME = packageName;
        ACTIVITY_NAME = clsName;
    }

    public static ComponentName getHomePageComponentName() {
        return new ComponentName(PACKAGE_NAME, ACTIVITY_NAME);
    }

    /**
     * Scans the running tasks for one whose base activity is the configured main component. A null
     * or empty task list returns true, so an unreadable task list counts as the activity being
     * alive.
     */
    public static boolean isHomeActivityAlive(Context context) {
        ComponentName target = new ComponentName(PACKAGE_NAME, ACTIVITY_NAME);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = Device.currentDevice().getRunningTasksWithoutPermissionCheck(context, Integer.MAX_VALUE);
        if (CollectionUtils.isNullOrEmpty(runningTaskInfoList)) {
            Debug.w("getRunningTasksWithoutPermissionCheck result is empty!");
            return true;
        }
        for (ActivityManager.RunningTaskInfo info : runningTaskInfoList) {
            if (target.equals(info.baseActivity)) {
                return true;
            }
        }
        return false;
    }

    public static final String MIDDLEWARE_ACTIVITY_ACTION = "com.vallezo.action.MIDDLEWARE";

    public static void startHomeActivity(Context context) {
        startActivity(context, null, new TabIntentData());
    }

    public static void startActivity(Context context, TabIntentData data) {
        startActivity(context, null, data);
    }

    public static void startActivity(Context context, @Nullable EventBus globalEventBus, TabIntentData data) {
        // The event-bus shortcut applies only when the context's runtime class name equals
        // ACTIVITY_NAME exactly and a bus is given; any other context, or a null bus, takes the
        // intent path.
        if (context.getClass().getName().equals(ACTIVITY_NAME) && globalEventBus != null) {
            globalEventBus.post(new SwitchTabEvent(data));
            return;
        }
        Intent intent = new Intent();
        applyIntentFlags(data, intent);
        ComponentName componentName = getHomePageComponentName();
        intent.setComponent(componentName);
        // parseBundle reads this JSON back from the same KEY_JSON extra.
        String json = JSONUtils.toJson(data, new SerializerFeature[0]);
        Debug.d(json);
        intent.putExtra(KEY_JSON, json);
        MultiWindowUtils.startActivitySafely(context, intent);
    }

    /**
     * Clearing the action makes tabDataFromAction return null, so a later parseIntent on this
     * intent falls through to the emptied JSON extra instead of repeating the earlier request.
     */
    public static void resetIntent(Intent containerIntent) {
        if (containerIntent == null)
            return;
        containerIntent.setAction("");
        containerIntent.putExtra(KEY_JSON, "");
    }

    public static boolean shouldSaveAction(TabAction action) {
        return savableActions.contains(action);
    }

    public static void gotoStoragePath(Context context, EventBus eventBus, String path) {
        TabIntentHelper.TabIntentData data = new TabIntentHelper.TabIntentData();
        data.setAction(TabIntentHelper.TabAction.OPEN_STORAGE);
        data.setJumpPath(path);
        TabIntentHelper.startActivity(context, eventBus, data);
    }

    public static void openMiddlewareActivity(Context context, Bundle data) {
        final Intent intent = new Intent(MIDDLEWARE_ACTIVITY_ACTION);
        intent.putExtras(data);
        // NO_HISTORY keeps the middleware activity off the back stack once the user leaves it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        ActivityUtil.startActivitySafely(context, intent);
    }

    private static void applyIntentFlags(TabIntentData data, Intent intent) {
        // An intentFlag equal to the sentinel leaves the new intent's flags untouched. Any other
        // value replaces them: setIntentFlag(FLAG_ACTIVITY_CLEAR_TOP) gives CLEAR_TOP plus
        // NEW_TASK.
        if (data.intentFlag != TabIntentHelper.flag) {
            intent.setFlags(data.intentFlag);
        }
        // NEW_TASK is added after setFlags, so a caller's flag value can never drop it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @NonNull
    public static TabIntentData parseIntent(Intent intent) {
        TabIntentData data = tabDataFromAction(intent);
        if (data != null) {
            return data;
        }
        return parseBundle(intent.getExtras());
    }

    @NonNull
    public static TabIntentData parseBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return new TabIntentData();
        }
        String json = bundle.getString(KEY_JSON);
        Debug.d("TabIntentHelper", json);
        TabIntentData data = JSONUtils.parseObject(json, TabIntentData.class, new Feature[0]);
        // When the parser yields null, a default object is substituted, so callers never need a
        // null check.
        if (data == null) {
            data = new TabIntentData();
        }
        return data;
    }

    @Nullable
    private static TabIntentData tabDataFromAction(Intent intent) {
        String action = intent.getAction();
        if (StringUtils.isNullOrEmpty(action)) {
            return null;
        }
        Debug.d("getTabDataByAction", action);
        switch (action) {
            // The system view-downloads action opens the storage tab at the public Downloads
            // directory.
            case android.app.DownloadManager.ACTION_VIEW_DOWNLOADS:
                return new TabIntentData().setAction(TabAction.OPEN_STORAGE).setJumpPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            default:
                return null;
        }
    }

    /**
     * Sentinel meaning no flags were requested; a caller passing -1 to setIntentFlag gets the same
     * default handling.
     */
    public static final int flag = -1;

    /**
     * Carries one navigation request through JSON or the event bus. The setters return this so a
     * request can be built in one chain.
     */
    public static class TabIntentData {

        public String jumpPath;

        /**
         * Starts at the sentinel, so applyIntentFlags only overrides the flags when a caller set
         * them.
         */
        public int intentFlag = flag;

        public TabIntentHelper.TabAction action = TabIntentHelper.TabAction.NOTHING;

        public TabIntentData() {

        }

        public TabIntentData(TabIntentHelper.TabAction action) {
            this.action = action;
        }

        public TabIntentData setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
            return this;
        }

        public TabIntentData setAction(TabIntentHelper.TabAction action) {
            this.action = action;
            return this;
        }

        public TabIntentData setIntentFlag(int intentFlag) {
            this.intentFlag = intentFlag;
            return this;
        }
    }

    /**
     * Posted on the global EventBus when the main activity itself asks to switch tabs, so its
     * subscribers receive the same TabIntentData instance without any JSON round trip.
     */
    public static class SwitchTabEvent {
        public TabIntentHelper.TabIntentData data;

        public SwitchTabEvent(TabIntentHelper.TabIntentData data) {
            this.data = data;
        }

        public TabIntentHelper.TabIntentData getData() {
            return data;
        }

        public SwitchTabEvent setData(TabIntentHelper.TabIntentData data) {
            this.data = data;
            return this;
        }
    }

    public enum TabAction {
        /**
         * NOTHING is the action of every default TabIntentData, including the fallbacks
         * parseBundle returns when no data can be read.
         */
        NOTHING,
        OPEN_HOME,
        OPEN_STORAGE,
        OPEN_APPLICATION_MANAGEMENT,
        OPEN_SETTING,

        OPEN_APPS,

        OPEN_NOTE,
        OPEN_NOTE_SEARCH,
        OPEN_NOTE_BACKUP,
        OPEN_NOTE_COMMON_SETTING,
        OPEN_NOTE_AI_SETTING,
        OPEN_NOTE_PASSWORD_SETTING,
        OPEN_NOTE_SYNC_SETTING,

        OPEN_ACCOUNT_MANAGER,
        OPEN_ONYX_ACCOUNT_LOGIN,
        OPEN_USER_ACCOUNT,
        OPEN_STATISTICS,

        OPEN_SHOP,
    }
}
