/*
 * Names the extra key for a query reason and two reason values. Each helper compares its fixed
 * value with the given reason through StringUtils.safelyEquals and returns true only on a match.
 */
package com.vallezo.android.sdk.data.config.cloudnote;

import com.vallezo.android.sdk.utils.StringUtils;

public class AccountQueryReasonConstants {
    public static final String KEY_REASON = "reason";
    public static final String K2_SAVE_ANNOTATION_TO_CLOUD = "k2_save_annotation_to_cloud";
    public static final String K2_SAVE_CLOUD_NOTE_TO_CLOUD = "k2_save_cloud_note_to_cloud";

    public static boolean isK2SaveAnnotation(final String reason) {
        return StringUtils.safelyEquals(K2_SAVE_ANNOTATION_TO_CLOUD, reason);
    }

    public static boolean isK2SaveCloudNote(final String reason) {
        return StringUtils.safelyEquals(K2_SAVE_CLOUD_NOTE_TO_CLOUD, reason);
    }
}
