/*
 * A tree node: one note plus a list of child entries, initially empty.
 */
package com.vallezo.android.sdk.scribble.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录结构类的组织单位
 */
public class NoteLibraryTableOfContentEntry {

    public NoteModel noteLibrary;
    public List<NoteLibraryTableOfContentEntry> children = new ArrayList<>();

}
