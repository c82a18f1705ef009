/*
 * Holds an empty nested pressure entry type; neither class declares members.
 */
package com.vallezo.android.sdk.scribble.utils;

public class MappingConfig {

    public static class PressureEntry {
    }
}
