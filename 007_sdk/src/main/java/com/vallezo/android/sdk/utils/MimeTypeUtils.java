/*
 * Decides whether a file extension names an audio format by looking it up in a fixed set.
 */
package com.vallezo.android.sdk.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MimeTypeUtils {

    private static final Set<String> AUDIO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "m4a", "flac", "ogg", "oga", "opus", "amr", "awb", "wma", "mid", "midi", "ape"));

    public static boolean isAudioFile(String extension) {
        // Lowercasing with Locale.ROOT lets "MP3" match. The extension must come without its dot,
        // and null gives false.
        return extension != null && AUDIO_EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT));
    }
}
