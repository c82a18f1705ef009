/*
 * Launches activities in other packages by explicit component name: the storage screen at a given
 * path, a book detail page, the dictionary's new-word page, and a chosen text-processing activity.
 * Each method builds an Intent, adds extras under the keys declared here and passes it to
 * MultiWindowUtils.startActivitySafely.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.vallezo.android.sdk.utils.MultiWindowUtils;

public class JumpUtils {
    public static final String PACKAGE_NAME = "com.vallezo";

    public static final String STORAGE_ACTIVITY_NAME = "com.vallezo.common.storage.ui.StorageActivity";
    public static final String KEY_JUMP_PATH = "jumpPath";

    /**
     * jump to specific path in file manager.
     */
    public static void jumpStoragePath(Context context,String path) {
        Intent intent = new Intent();
        intent.setClassName(PACKAGE_NAME, STORAGE_ACTIVITY_NAME);
        intent.putExtra(KEY_JUMP_PATH, path);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MultiWindowUtils.startActivitySafely(context,intent);
    }

    public static final String BOOK_DETAIL_ACTIVITY_NAME = "com.vallezo.common.jdshop.ui.BookDetailActivity";
    public static final String KEY_JD_BOOK_ID = "jd_book_id";
    public static final String KEY_JD_BOOK_CHAPTER_ID = "jd_book_chapter_id";

    public static void startJdBookPayment(Context context,String bookId,String chapterId) {
        Intent intent = new Intent();
        intent.setClassName(PACKAGE_NAME, BOOK_DETAIL_ACTIVITY_NAME);
        // bookId must parse as a decimal long; Long.parseLong throws NumberFormatException
        // otherwise, including for null. The book id is sent as a long extra, while the chapter id
        // stays a string.
        intent.putExtra(KEY_JD_BOOK_ID, Long.parseLong(bookId));
        intent.putExtra(KEY_JD_BOOK_CHAPTER_ID, chapterId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MultiWindowUtils.startActivitySafely(context,intent);
    }

    public static final String DICT_PACKAGE = "com.vallezo.dict";
    public static final String DICT_NEW_WORD_ACTIVITY = "com.vallezo.dict.main.ui.NewWordMainActivity";
    public static final String LAUNCH_BY_3PARTY = "LAUNCH_BY_3PARTY";
    public static final String DICT_TRANSLATION_ACTIVITY = "com.vallezo.dict.translation.ui.CloudTranslationActivity";
    public static final String EXTRA_DATA_TRANSLATION = "translation";

    public static void goNewWordPage(Context context) {
        Intent intent = new Intent();
        intent.setClassName(DICT_PACKAGE, DICT_NEW_WORD_ACTIVITY);
        // Unlike the storage and book launches, this one sets no NEW_TASK flag. It passes
        // LAUNCH_BY_3PARTY as true.
        intent.putExtra(LAUNCH_BY_3PARTY, true);
        MultiWindowUtils.startActivitySafely(context,intent);
    }

    public static void sendProcessTextIntent(Context context, ResolveInfo resolveInfo, String text) {
        // Returns without doing anything below M, where the EditorUtils intent builder is
        // unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Any ResolveInfo with an activityInfo works here; EditorUtils.loadSupportedActivities
        // supplies such entries. The text is sent in EXTRA_PROCESS_TEXT.
        Intent intent = EditorUtils.createProcessTextIntentForResolveInfo(resolveInfo);
        intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text);
        MultiWindowUtils.startActivitySafely(context, intent);
    }

    public static final String NOTE_PACKAGE_NAME = "com.vallezo.android.note";
    public static final String OPEN_NOTE_BEAN = "OPEN_NOTE_BEAN";
    public static final String SCRIBBLE_ACTIVITY_CLASS_PATH = "com.vallezo.android.note.note.ui.ScribbleActivity";

}
