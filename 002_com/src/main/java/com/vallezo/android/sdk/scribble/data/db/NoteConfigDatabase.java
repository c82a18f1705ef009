package com.vallezo.android.sdk.scribble.data.db;

/**
 * Name and version of the note config database.
 */
public class NoteConfigDatabase {

    /**
     * Compile-time constants, so classes that read them keep the old values until they are
     * recompiled.
     */
    public static final String NAME = "NoteConfigDatabase";
    public static final int VERSION = 1;
}
