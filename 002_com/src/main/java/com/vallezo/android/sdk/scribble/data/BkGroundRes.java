/*
 * Describes one note background resource as a serializable bean, with helpers that classify a
 * resource by the kind of file its path names.
 */
package com.vallezo.android.sdk.scribble.data;

import com.vallezo.android.sdk.utils.FileUtils;

import java.io.Serializable;

/**
 * One background: its type, the file path for file backgrounds and the page index for PDF files.
 */
public class BkGroundRes implements Serializable {

    /**
     * NoteBackgroundType.isFileType checks this value against FILE (100).
     */
    private int type;
    private String value;
    private int resIndex;

    public static BkGroundRes create() {
        return new BkGroundRes();
    }

    /**
     * Decides from the path's file kind alone and ignores type. A null resource gives false.
     */
    public static boolean isImageBkGroundRes(BkGroundRes res) {
        return res != null && FileUtils.isImageFile(res.getValue());
    }

    /**
     * Like the image check: a null resource gives false, and any other resource is judged only by
     * FileUtils on its value.
     */
    public static boolean isPdfBkGroundRes(BkGroundRes res) {
        return res != null && FileUtils.isPdfFile(res.getValue());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getResIndex() {
        return resIndex;
    }

    public void setResIndex(int resIndex) {
        this.resIndex = resIndex;
    }
}
