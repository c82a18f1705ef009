package com.vallezo.android.sdk.data.model;

import android.support.annotation.StringRes;

import com.vallezo.android.sdk.dataprovider.R;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.utils.ExportUtils;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookup helpers for displayed book extensions and directory display names.
 */
public class ExtensionMap {

    /**
     * Maps book type names to the extension shown to the user.
     */
    private static Map<String, String> bookExtensionMap;
    /**
     * Display names for some commonly used directories, keyed by full path.
     */
    private static Map<String, String> defaultDirectoryNameMap;
    /**
     * Display names for storage root directories, keyed by full path.
     */
    private static Map<String, String> rootDirectoryNameMap;
    /**
     * Display names for system directories, keyed by directory name only.
     * The key doesn't include the file path.
     */
    private static Map<String, String> directoryTranslatedNameMap;

    /**
     * Gets the extension to show for the given extension or book type.
     *
     * @param extension the original extension.
     * @return the mapped extension, or the input if it has no mapping.
     */
    public static String getExtension(String extension) {
        // Built once on first call, so the strings stay in the language active at that time.
        // HashMap accepts a null key, which lets null and "" both map to the unknown-type label.
        if (bookExtensionMap == null) {
            bookExtensionMap = new HashMap<>(4);
            // The three book types all show the same extension.
            bookExtensionMap.put(getString(R.string.jd_book_novel), getString(R.string.jd_book_show_extension));
            bookExtensionMap.put(getString(R.string.jd_book_comic), getString(R.string.jd_book_show_extension));
            bookExtensionMap.put(getString(R.string.jd_book_jeb), getString(R.string.jd_book_show_extension));
            bookExtensionMap.put(null, getString(R.string.unknown_file_type));
            bookExtensionMap.put("", getString(R.string.unknown_file_type));
        }
        // containsKey is needed because a null input is a real key here; any unmapped value comes
        // back unchanged.
        return bookExtensionMap.containsKey(extension) ? bookExtensionMap.get(extension) : extension;
    }

    /**
     * Re-reads resources and storage paths into the existing maps. Entries are overwritten but
     * never removed, so a removable card path added earlier stays mapped after the card is gone.
     */
    public static void updateDirectoryNameMap() {
        if (defaultDirectoryNameMap == null) {
            defaultDirectoryNameMap = new HashMap<>();
        }
        if (rootDirectoryNameMap == null) {
            rootDirectoryNameMap = new HashMap<>();
        }
        if (directoryTranslatedNameMap == null) {
            directoryTranslatedNameMap = new HashMap<>();
        }
        // Each update method writes to its map directly, so the null checks above must come first.
        updateDefaultDirectoryNameMap();
        updateRootDirectoryNameMap();
        updateDirectoryTranslatedMap();
    }

    private static Map<String, String> getDefaultDirectoryNameMap() {
        if (defaultDirectoryNameMap == null) {
            defaultDirectoryNameMap = new HashMap<>();
            updateDefaultDirectoryNameMap();
        }
        return defaultDirectoryNameMap;
    }

    private static Map<String, String> getRootDirectoryNameMap() {
        if (rootDirectoryNameMap == null) {
            rootDirectoryNameMap = new HashMap<>();
            updateRootDirectoryNameMap();
        }
        return rootDirectoryNameMap;
    }

    private static Map<String, String> getDirectoryTranslatedNameMap() {
        if (directoryTranslatedNameMap == null) {
            directoryTranslatedNameMap = new HashMap<>();
            updateDirectoryTranslatedMap();
        }
        return directoryTranslatedNameMap;
    }

    public static String getDefaultDirectoryAliasName(File file) {
        return getDefaultDirectoryAliasName(file.getAbsolutePath());
    }

    /**
     * Gets the display name of a default directory.
     *
     * @param path the full path of the directory.
     * @return the display name, or an empty string if the path is not a default directory.
     */
    public static String getDefaultDirectoryAliasName(String path) {
        // Matches only the exact string; a path with a trailing separator finds no alias.
        return getDefaultDirectoryNameMap().containsKey(path) ? getDefaultDirectoryNameMap().get(path) : "";
    }

    public static String getRootDirectoryAliasName(File file) {
        return getRootDirectoryAliasName(file.getAbsolutePath());
    }

    /**
     * Gets the display name of a storage root directory.
     *
     * @param path the full path of the directory.
     * @return the display name, or an empty string if the path is not a root directory.
     */
    public static String getRootDirectoryAliasName(String path) {
        return getRootDirectoryNameMap().containsKey(path) ? getRootDirectoryNameMap().get(path) : "";
    }

    /**
     * Translates a system directory name into a name to show to users.
     *
     * @param directoryName the directory name (only the name, not the full path).
     * @return the translated name, or the input if it has no translation.
     */
    public static String getDirectoryTranslatedName(String directoryName) {
        return getDirectoryTranslatedNameMap().containsKey(directoryName) ? getDirectoryTranslatedNameMap().get(directoryName) : directoryName;
    }

    /**
     * Gets the display name of the file.
     *
     * @param file a file object for which it is necessary to obtain a display name.
     * @return the display name.
     */
    public static String getShowName(File file) {
        // Lookup order: default directory aliases win over root names, which win over translated
        // names.
        String path = file.getAbsolutePath();
        String showName = getDefaultDirectoryAliasName(path);
        if (StringUtils.isNullOrEmpty(showName)) {
            showName = getRootDirectoryAliasName(path);
        }
        if (StringUtils.isNullOrEmpty(showName)) {
            // This map is keyed by bare names and returns its input when nothing matches.
            showName = getDirectoryTranslatedName(file.getName());
        }
        if (StringUtils.isNullOrEmpty(showName)) {
            showName = file.getName();
        }
        return showName;
    }

    private static void updateDefaultDirectoryNameMap() {
        defaultDirectoryNameMap.put(ExportUtils.getNoteDir(), getString(R.string.note_show_name));
        // Keys are the storage path plus the resource name, e.g. "/sdcard/" + "Books" gives
        // "/sdcard/Books", matching getAbsolutePath without a trailing separator.
        defaultDirectoryNameMap.put((getExternalStorageDirectory() + getString(R.string.books_file_name)), getString(R.string.books_show_name));
        defaultDirectoryNameMap.put((getExternalStorageDirectory() + getString(R.string.shop_file_name)), getString(R.string.shop_show_name));
        defaultDirectoryNameMap.put((getExternalStorageDirectory() + getString(R.string.push_file_name)), getString(R.string.push_show_name));
        defaultDirectoryNameMap.put((getExternalStorageDirectory() + getString(R.string.download_file_name)), getString(R.string.download_show_name));
        defaultDirectoryNameMap.put((getExternalStorageDirectory() + getString(R.string.wifitransfer_file_name)), getString(R.string.wifitransfer_show_name));
        defaultDirectoryNameMap.put((getExternalStorageDirectory() + getString(R.string.recorder_file_name)), getString(R.string.recorder_show_name));
    }

    private static void updateRootDirectoryNameMap() {
        // Both the primary storage root and "/mnt" get the same label.
        rootDirectoryNameMap.put(EnvironmentUtil.getExternalStorageDirectory().getAbsolutePath(), getString(R.string.external_storage));
        rootDirectoryNameMap.put("/mnt", getString(R.string.external_storage));

        File f;
        // Only added if the removable card exists, is readable and is a directory at the time of
        // the update.
        if ((f = EnvironmentUtil.getRemovableSDCardDirectory()) != null && f.canRead() && f.isDirectory()) {
            rootDirectoryNameMap.put(f.getAbsolutePath(), getString(R.string.usb_storage));
        }
    }

    private static void updateDirectoryTranslatedMap() {
        directoryTranslatedNameMap.put(getString(R.string.books_file_name), getString(R.string.books_show_name));
        directoryTranslatedNameMap.put(getString(R.string.note_file_name), getString(R.string.note_show_name));
        directoryTranslatedNameMap.put(getString(R.string.shop_file_name), getString(R.string.shop_show_name));
        directoryTranslatedNameMap.put(getString(R.string.push_file_name), getString(R.string.push_show_name));
        directoryTranslatedNameMap.put(getString(R.string.download_file_name), getString(R.string.download_show_name));
        directoryTranslatedNameMap.put(getString(R.string.wifitransfer_file_name), getString(R.string.wifitransfer_show_name));
        directoryTranslatedNameMap.put(getString(R.string.recorder_file_name), getString(R.string.recorder_show_name));
    }

    private static String getExternalStorageDirectory() {
        // Ends with a separator so the resource name can be appended directly.
        return EnvironmentUtil.getExternalStorageDirectory().getPath() + File.separator;
    }

    private static String getString(@StringRes int stringResId) {
        // Needs ResManager's app context to be set before any lookup or map build.
        return ResManager.getAppContext().getString(stringResId);
    }

}
