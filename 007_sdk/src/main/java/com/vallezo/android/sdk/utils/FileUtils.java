/*
 * File system helpers: existence checks, deletion, directory creation, copying, MD5,
 * extension-based type tests, listing and sorting. Copying goes through transferData, which owns
 * and closes both streams. Every close goes through closeQuietly, so close errors are only
 * printed. Extension tests all rest on getFileExtension, and the sort falls back to
 * ComparatorUtils' natural name order.
 */
package com.vallezo.android.sdk.utils;

import android.os.Environment;

import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FileUtils {

    /**
     * Lower-case entries; isImageFile compares against them ignoring case.
     */
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "bmp", "gif", "webp"};

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // Close errors are printed and swallowed, so they cannot replace the result the caller
            // already has.
            e.printStackTrace();
        }
    }

    public static boolean fileExist(String path) {
        // A null or empty path is false before any File is built.
        return !StringUtils.isNullOrEmpty(path) && new File(path).exists();
    }

    public static boolean fileExist(File file) {
        return file != null && file.exists();
    }

    /**
     * Missing or zero length.
     */
    public static boolean isEmpty(String path) {
        File file = new File(path);
        return !file.exists() || file.length() == 0;
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return deleteFile(file, false);
    }

    /**
     * With recursive set, a directory's content is deleted first.
     */
    public static boolean deleteFile(File file, boolean recursive) {
        // Without recursive, a directory that still has entries is not removed, and false is
        // returned.
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // A failure on a child is ignored here; it shows up as the parent's delete
                    // returning false.
                    deleteFile(child, true);
                }
            }
        }
        return file.delete();
    }

    public static boolean mkdirs(String dirPath) {
        File dir = new File(dirPath);
        // mkdirs() returns false when the directory already exists, so the isDirectory() check
        // counts that as success; a plain file at the path still gives false.
        return dir.mkdirs() || dir.isDirectory();
    }

    public static boolean copyFile(File source, File target) {
        InputStream in = null;
        try {
            in = new FileInputStream(source);
            // transferData takes both streams and closes them itself.
            return transferData(in, new FileOutputStream(target));
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when the source or target cannot be opened, before transferData owns the
            // input, so the input stream is closed here.
            closeQuietly(in);
            return false;
        }
    }

    /**
     * Copies all of the input to the output and closes both.
     */
    public static boolean transferData(InputStream in, OutputStream out) {
        try {
            // Copies in 64 KiB blocks, so a file of any size needs only this one buffer.
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed even on failure, so the caller must not use them afterwards.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static String computeMD5(File file) throws Exception {
        return computeFullMD5Checksum(file);
    }

    /**
     * Lower-case hex MD5 of the whole file.
     */
    public static String computeFullMD5Checksum(File file) throws Exception {
        // A missing MD5 provider or an unreadable file is thrown to the caller, not swallowed.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
        } finally {
            closeQuietly(in);
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking with 0xff gives a value in 0..255, so every byte prints as exactly two hex
            // digits. Example: byte -1 prints as "ff". Locale.ROOT keeps the digits ASCII.
            builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * The text after the last dot of the name, without the dot; empty when there is none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        // Only the last path segment is searched, so a dot in a folder name is ignored. Examples:
        // "/a.b/c" gives "", "x.tar.gz" gives "gz" and ".nomedia" gives "nomedia".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileExtension(File file) {
        // Passes only the name, and the String overload does the rest.
        return getFileExtension(file.getName());
    }

    public static boolean isImageFile(String path) {
        String extension = getFileExtension(path);
        for (String imageExtension : IMAGE_EXTENSIONS) {
            // Ignores case, so "PHOTO.JPG" counts as an image.
            if (imageExtension.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPdfFile(String path) {
        return "pdf".equalsIgnoreCase(getFileExtension(path));
    }

    public static boolean isTxtFile(String path) {
        return "txt".equalsIgnoreCase(getFileExtension(path));
    }

    /**
     * The directory that holds the storage volumes, the parent of the primary external storage.
     */
    public static boolean isStorageRoot(File file) {
        // Both sides are made absolute first, so a relative File naming the same directory still
        // matches.
        return Environment.getExternalStorageDirectory().getAbsoluteFile().getParentFile().equals(file.getAbsoluteFile());
    }

    /**
     * Adds the files (not directories) under dir whose extension is in extensions, or all of them
     * when extensions is null.
     */
    public static void collectFiles(String dir, Set<String> extensions, boolean recursive, Collection<File> out) {
        // listFiles() gives null when dir is not a directory or cannot be read; nothing is added
        // then.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    collectFiles(file.getAbsolutePath(), extensions, true, out);
                }
            } else if (extensions == null || extensions.contains(getFileExtension(file).toLowerCase(Locale.ROOT))) {
                out.add(file);
            }
        }
    }

    /**
     * The entries of dir, without hidden ones when skipHidden is set and without those whose path
     * is in filterDirList.
     */
    public static List<File> loadStorageFileList(File dir, boolean skipHidden, List<String> filterDirList) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            if (skipHidden && file.isHidden()) {
                continue;
            }
            // Matches exact absolute path strings only; a null filter list excludes nothing.
            if (CollectionUtils.contains(filterDirList, file.getAbsolutePath())) {
                continue;
            }
            result.add(file);
        }
        return result;
    }

    /**
     * Directories come before files in either order. None keeps the order; keys other than name,
     * type, size and time sort by name.
     */
    public static void sortFileList(List<File> files, SortBy sortBy, final SortOrder sortOrder) {
        final Comparator<File> comparator;
        switch (sortBy) {
            case None:
                return;
            case FileType:
                comparator = (a, b) -> {
                    int result = getFileExtension(a).compareToIgnoreCase(getFileExtension(b));
                    // Ties on extension fall back to ascending natural name order; the final Desc
                    // negation reverses that as well.
                    return result != 0 ? result : ComparatorUtils.stringComparator(a.getName(), b.getName(), SortOrder.Asc);
                };
                break;
            case Size:
                comparator = (a, b) -> Long.compare(a.length(), b.length());
                break;
            case CreationTime:
            case UpdateAt:
            case LastOpenTime:
                // All three keys use the last-modified time.
                comparator = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
                break;
            // Name and every other key not listed above sort by natural name order.
            default:
                comparator = (a, b) -> ComparatorUtils.stringComparator(a.getName(), b.getName(), SortOrder.Asc);
                break;
        }
        Collections.sort(files, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                // The directory check runs before the Desc negation, so directories stay ahead of
                // files in both orders.
                return a.isDirectory() ? -1 : 1;
            }
            int result = comparator.compare(a, b);
            return sortOrder == SortOrder.Desc ? -result : result;
        });
    }
}
