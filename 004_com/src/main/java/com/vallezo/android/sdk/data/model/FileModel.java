/*
 * Static factories pick the entry type: create asks the file whether it is a directory,
 * createGoUpModel points at the parent, and createShortcutModel marks a shortcut. That type then
 * drives isDirectoryType, isFileType and isNonReaderFileType, and the last two split plain files
 * by whether their extension is in BookFileType.defaultFileTypes().
 */
package com.vallezo.android.sdk.data.model;

import android.graphics.Bitmap;

import com.vallezo.android.sdk.data.model.common.BookFileType;
import com.vallezo.android.sdk.utils.FileUtils;

import java.io.File;

/**
 * One entry of a storage listing: the go-up entry, a directory, a file or a shortcut.
 */
public class FileModel {

    private enum ModelType {
        GO_UP, DIRECTORY, FILE, SHORTCUT
    }

    private ModelType type;
    private File file;
    private String name;
    private int thumbnailResId;
    private String shortcutPath;
    private Bitmap refCoverBitmap;

    /**
     * Private, so every entry is built through one of the factories below.
     */
    private FileModel(ModelType type, File file, String name) {
        this.type = type;
        this.file = file;
        this.name = name;
    }

    public static FileModel create(File file, Bitmap coverBitmap) {
        // isDirectory is read once here, so the type does not follow later changes on disk; a path
        // that does not exist also becomes FILE, since isDirectory is false for it.
        FileModel model = new FileModel(file.isDirectory() ? ModelType.DIRECTORY : ModelType.FILE, file, file.getName());
        model.setRefCoverBitmap(coverBitmap);
        return model;
    }

    public static FileModel createGoUpModel(File file, String name) {
        // Stores the parent of the given file, not the file itself, under a caller-chosen label;
        // for a root path getParentFile returns null, and getFile then gives null.
        return new FileModel(ModelType.GO_UP, file.getParentFile(), name);
    }

    public static FileModel createShortcutModel(File file) {
        return new FileModel(ModelType.SHORTCUT, file, file.getName());
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return FileUtils.getFileExtension(file);
    }

    public boolean isDirectoryType() {
        return type == ModelType.DIRECTORY;
    }

    /**
     * A file the reader opens, so one that can have a cover.
     */
    public boolean isFileType() {
        return type == ModelType.FILE && BookFileType.defaultFileTypes().contains(getExtension());
    }

    public boolean isNonReaderFileType() {
        // Go-up, directory and shortcut entries are neither reader files nor non-reader files.
        return type == ModelType.FILE && !isFileType();
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public void setThumbnailResId(int thumbnailResId) {
        this.thumbnailResId = thumbnailResId;
    }

    public void setShortcutPath(String shortcutPath) {
        this.shortcutPath = shortcutPath;
    }

    public Bitmap getRefCoverBitmap() {
        return refCoverBitmap;
    }

    public void setRefCoverBitmap(Bitmap refCoverBitmap) {
        this.refCoverBitmap = refCoverBitmap;
    }
}
