/*
 * Names file extensions, media formats and a few non-extension keys for directory and shortcut
 * layouts and covers as string constants. It also gathers most of the extension constants into one
 * cached, insertion-ordered set. Callers of getDefaultFilesType get the same LinkedHashSet each
 * time, iterated in the order the add calls appear.
 */
package com.vallezo.android.sdk.data.model.common;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FileTypeConstant {
    public static final String ACSM = "acsm";
    public static final String APK = "apk";
    public static final String BMP = "bmp";
    public static final String CBZ = "cbz";
    public static final String CBR = "cbr";
    public static final String CHM = "chm";
    public static final String DJVU = "djvu";
    public static final String DOC = "doc";
    public static final String DOCX = "docx";
    public static final String EBA3 = "eba3";
    public static final String EBAML = "ebaml";
    public static final String EPUB = "epub";
    public static final String FB2 = "fb2";
    public static final String GIF = "gif";
    public static final String HTM = "htm";
    public static final String HTML = "html";
    public static final String JPG = "jpg";
    public static final String MOBI = "mobi";
    public static final String MP3 = "mp3";
    public static final String PDB = "pdb";
    public static final String PDF = "pdf";
    public static final String PNG = "png";
    public static final String PPT = "ppt";
    public static final String PPTX = "pptx";
    public static final String PRC = "prc";
    public static final String RAR = "rar";
    public static final String RTF = "rtf";
    public static final String TIFF = "tiff";
    public static final String TXT = "txt";
    public static final String WMA = "wma";
    public static final String WAV = "wav";
    public static final String XLS = "xls";
    public static final String XLSX = "xlsx";
    public static final String ZIP = "zip";

    /**
     * JEB is added to the default set below; TTF is not, so a font extension fails a membership
     * check against that set.
     */
    public static final String JEB = "jeb";
    public static final String TTF = "ttf";

    /**
     * Video formats, all of which are included in the default set.
     */
    public static final String MOV = "mov";
    public static final String MP4 = "mp4";
    public static final String AVI = "avi";
    public static final String WMV = "wmv";
    public static final String RM = "rm";
    public static final String RMVB = "rmvb";
    /**
     * Unlike the other extensions, this value is upper case, and LinkedHashSet matching is
     * case-sensitive, so a lookup of lowercase 3gp does not find it.
     */
    public static final String _3GP = "3GP";
    public static final String FLV = "flv";
    public static final String MPEG = "mpeg";

    /**
     * These layout and navigation keys are not file extensions, and none of them is added to the
     * default set.
     */
    public static final String GOTO_UP = "goup";
    public static final String DIRECTORY_GRID = "directory_grid";
    public static final String DIRECTORY_LIST = "directory_list";
    public static final String SHORTCUT_GRID = "shortcut_grid";
    public static final String SHORTCUT_LIST = "shortcut_list";

    /**
     * Cover keys, also left out of the default set.
     */
    public static final String FILE_COVER = "filecover";
    public static final String FOLDER_COVER = "foldercover";

    /**
     * Null until the first getDefaultFilesType call fills it; it is never replaced after that.
     */
    private static Set<String> defaultFilesType;

    /**
     * Fills the set only while it is still null, so the add sequence runs once and its order fixes
     * the iteration order; a caller that mutates the returned set changes it for every later
     * caller.
     */
    public static Set<String> getDefaultFilesType() {
        if (null == defaultFilesType) {
            defaultFilesType = new LinkedHashSet<>();
            defaultFilesType.add(ACSM);
            defaultFilesType.add(APK);
            defaultFilesType.add(BMP);
            defaultFilesType.add(CBZ);
            defaultFilesType.add(CBR);
            defaultFilesType.add(CHM);
            defaultFilesType.add(DJVU);
            defaultFilesType.add(DOC);
            defaultFilesType.add(DOCX);
            defaultFilesType.add(EBA3);
            defaultFilesType.add(EBAML);
            defaultFilesType.add(EPUB);
            defaultFilesType.add(FB2);
            defaultFilesType.add(GIF);
            defaultFilesType.add(HTM);
            defaultFilesType.add(HTML);
            defaultFilesType.add(JPG);
            defaultFilesType.add(MOBI);
            defaultFilesType.add(MP3);
            defaultFilesType.add(PDB);
            defaultFilesType.add(PDF);
            defaultFilesType.add(PNG);
            defaultFilesType.add(PPT);
            defaultFilesType.add(PPTX);
            defaultFilesType.add(PRC);
            defaultFilesType.add(RAR);
            defaultFilesType.add(RTF);
            defaultFilesType.add(TIFF);
            defaultFilesType.add(TXT);
            defaultFilesType.add(WMA);
            defaultFilesType.add(WAV);
            defaultFilesType.add(XLS);
            defaultFilesType.add(XLSX);
            defaultFilesType.add(ZIP);
            // JEB follows ZIP here, before the video formats, even though its constant is declared
            // apart from the others.
            defaultFilesType.add(JEB);
            defaultFilesType.add(MOV);
            defaultFilesType.add(MP4);
            defaultFilesType.add(AVI);
            defaultFilesType.add(WMV);
            defaultFilesType.add(RM);
            defaultFilesType.add(RMVB);
            defaultFilesType.add(_3GP);
            defaultFilesType.add(FLV);
            defaultFilesType.add(MPEG);
        }
        return defaultFilesType;
    }
}
