/*
 * Finds activities that accept selected text through an ACTION_PROCESS_TEXT intent of type
 * text/plain, and builds the intent that launches one of them. loadSupportedActivities queries the
 * package manager, drops excluded packages and keeps only the entries this app may start.
 * createProcessTextIntentForResolveInfo then aims the intent at one chosen entry. Both rely on API
 * 23 (M); below that level the list method returns an empty list.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.vallezo.android.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditorUtils {

    public static final String MIME_TYPE_TEXT = "text/plain";

    public static final  int NO_FLAG = 0;

    public static List<ResolveInfo> loadSupportedActivities(Context context) {
        // By default only the dictionary package declared in JumpUtils is excluded.
        return loadSupportedActivities(context, Collections.singletonList(JumpUtils.DICT_PACKAGE));
    }

    public static List<ResolveInfo> loadSupportedActivities(Context context,  List<String> filterPackageList) {
        final List<ResolveInfo> supportedActivities = new ArrayList<>();
        // ACTION_PROCESS_TEXT exists only from M, so older devices get an empty list and no query
        // is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return supportedActivities;
        }
        final List<ResolveInfo> unfiltered = context
                .getPackageManager()
                .queryIntentActivities(createProcessTextIntent(), NO_FLAG);
        for (ResolveInfo resolveInfo : unfiltered) {
            // An excluded package is skipped before the access check is made.
            if (CollectionUtils.contains(filterPackageList, resolveInfo.activityInfo.packageName)) {
                continue;
            }
            if (isResolveInfoAccessible(context, resolveInfo)) {
                supportedActivities.add(resolveInfo);
            }
        }
        return supportedActivities;
    }


    /**
     * An activity counts as usable if it belongs to this app, or if it is exported and needs
     * either no permission or one this app already holds.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean isResolveInfoAccessible(Context context, ResolveInfo resolveInfo) {
        return context.getPackageName().equals(resolveInfo.activityInfo.packageName)
                || (resolveInfo.activityInfo.exported
                && (resolveInfo.activityInfo.permission == null
                || context.checkSelfPermission(resolveInfo.activityInfo.permission)
                == PackageManager.PERMISSION_GRANTED));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static Intent createProcessTextIntent() {
        return new Intent()
                .setAction(Intent.ACTION_PROCESS_TEXT)
                .setType(MIME_TYPE_TEXT);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static Intent createProcessTextIntentForResolveInfo(ResolveInfo info) {
        // Marks the text as read-only for the target and pins the intent to the chosen package and
        // class.
        return createProcessTextIntent()
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
                .setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }
}
