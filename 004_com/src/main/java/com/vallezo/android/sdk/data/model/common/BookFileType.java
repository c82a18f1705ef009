/*
 * Supplies sets of lowercase file extensions: a cached set of book formats, and a fresh
 * library-storage set that adds png and apk to it. Lookups are case-sensitive HashSet checks, so
 * callers must pass lowercase extensions.
 */
package com.vallezo.android.sdk.data.model.common;

import java.util.HashSet;
import java.util.Set;

public class BookFileType {
    private static Set<String> defaultBookFileTypes;

    /**
     * Built once on the first call and the same set returned afterwards, so a caller that modifies
     * the returned set changes it for every later caller.
     */
    public static Set<String> defaultFileTypes() {
        if (null == defaultBookFileTypes) {
            defaultBookFileTypes = new HashSet<String>();
            defaultBookFileTypes.add("epub");
            defaultBookFileTypes.add("pdf");
            defaultBookFileTypes.add("mobi");
            defaultBookFileTypes.add("prc");
            defaultBookFileTypes.add("rtf");
            defaultBookFileTypes.add("doc");
            defaultBookFileTypes.add("fb2");
            defaultBookFileTypes.add("txt");
            defaultBookFileTypes.add("docx");
            defaultBookFileTypes.add("chm");
            defaultBookFileTypes.add("djvu");
            defaultBookFileTypes.add("azw");
            defaultBookFileTypes.add("azw3");
            defaultBookFileTypes.add("cbr");
            defaultBookFileTypes.add("cbz");
            defaultBookFileTypes.add("html");
            defaultBookFileTypes.add("zip");
            defaultBookFileTypes.add("odt");
            defaultBookFileTypes.add("msword");
            defaultBookFileTypes.add("trc");
            defaultBookFileTypes.add("sxw");
            defaultBookFileTypes.add("jeb");
            defaultBookFileTypes.add("jdnovel");
            defaultBookFileTypes.add("comic");
            defaultBookFileTypes.add("fb3");
            defaultBookFileTypes.add("ppt");
            defaultBookFileTypes.add("pptx");
        }
        return defaultBookFileTypes;
    }

    public static Set<String> defaultLibraryStorageFileTypes() {
        // A new set is built on each call, so adding png and apk here never alters the cached
        // book-format set; for example, contains("apk") is true here but false on
        // defaultFileTypes.
        Set<String> fileTypes = new HashSet<>();
        fileTypes.addAll(defaultFileTypes());
        fileTypes.add("png");
        fileTypes.add("apk");
        return fileTypes;
    }
}
