/*
 * Holds the two string tags used to mark where a note came from.
 */
package com.vallezo.android.sdk.scribble.data.bean;

public class NoteSource {
    public static String DEFAULT_SOURCE = "Local";
    public static String LOCAL_UPDATE_SOURCE = "Local_Update";
}
