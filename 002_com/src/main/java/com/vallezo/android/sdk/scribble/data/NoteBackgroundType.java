package com.vallezo.android.sdk.scribble.data;

/**
 * A background of type FILE is drawn from its file (an image or a PDF page); any other type names a
 * vector resource given through BKGroundManager.initBackgroundResMap.
 */
public class NoteBackgroundType {

    public static final int FILE = 100;

    public static boolean isFileType(int type) {
        return type == FILE;
    }
}
