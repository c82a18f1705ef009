/*
 * Holds the names and absolute paths of the note cache directories, built under the external
 * storage directory when the interface is initialized, plus a limit of five shape layers.
 */
package com.vallezo.android.sdk.scribble.common;

import com.vallezo.android.sdk.device.EnvironmentUtil;

import java.io.File;

public interface NoteConstant {

    String NOTE_CACHE_DIR_NAME = ".noteCache";
    String NOTE_THUMBNAIL_DIR_NAME = "thumbnail";
    String NOTE_IMAGE_CAHCE_DIR_NAME = "images";

    String NOTE_CACHE_DIR_PATH = EnvironmentUtil.getExternalStorageDirectory().getPath() + File.separator + NOTE_CACHE_DIR_NAME;
    String NOTE_THUMBNAIL_DIR_PATH = NOTE_CACHE_DIR_PATH + File.separator + NOTE_THUMBNAIL_DIR_NAME;
    String NOTE_IMAGE_CACHE_DIR_PATH = NOTE_CACHE_DIR_PATH + File.separator + NOTE_IMAGE_CAHCE_DIR_NAME;

    int MAX_SHAPE_LAYER_COUNT = 5;

}
