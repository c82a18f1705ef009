/*
 * Describes a downloadable template with its file metadata, dpi strings, progress, an exists flag,
 * a title and timestamps.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import com.vallezo.android.sdk.utils.FileUtils;

import java.util.Date;

public class CloudTemplate {
    public String id;
    public File file;
    public String dpiW;
    public String dpiH;
    public double progress;
    public boolean exist;
    public String title;
    public Date updatedAt;
    public Date createdAt;

    /**
     * Because this type is nested, File inside this class means this metadata holder and not
     * java.io.File.
     */
    public static class File {
        public String minetype;
        public long size;
        public String url;
        public String md5;
    }

    /**
     * Builds the id, a dot and the extension that FileUtils derives from the file url; with no
     * file it returns an empty string. If the extension comes back as pdf, id t1 gives t1.pdf.
     */
    public String getSavePathTitle() {
        if (file == null) {
            return "";
        }
        String extension = FileUtils.getFileExtension(file.url);
        return id + "." + extension;
    }
}
