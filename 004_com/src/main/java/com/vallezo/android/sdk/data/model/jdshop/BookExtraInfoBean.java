/*
 * Carries the download and purchase state of a book along with its local file path. It can report
 * whether that file is present and produce a copy of itself.
 */
package com.vallezo.android.sdk.data.model.jdshop;

import com.vallezo.android.sdk.utils.FileUtils;

import java.io.Serializable;

public class BookExtraInfoBean implements Cloneable, Serializable {

    public int downLoadState;

    public String downLoadTaskTag;

    /**
     * downloadUrl
     */
    public String downloadUrl;

    public int percentage;

    /**
     * local path
     */
    public String localPath;

    public long totalSize;

    public long progress;

    public boolean isWholeBookDownLoad = true;

    public boolean canBuy = true;

    public boolean isNetBookAlreadyBuy;

    public boolean isNetBookDownLoad;
    public String random;
    public String key;
    public String decrypt;
    public boolean isChapterComicDownload;
    public boolean updatable  = false;
    public int buy_type;

    /**
     * Presence is judged only from localPath through FileUtils.fileExist; the download state and
     * progress fields are not consulted.
     */
    public boolean bookAlreadyExist() {
        return FileUtils.fileExist(localPath);
    }

    public String getIdString() {
        return localPath;
    }

    /**
     * Object.clone makes a shallow field-by-field copy, so the String fields of the copy refer to
     * the same objects. If cloning is refused, a fresh instance with default values
     * (isWholeBookDownLoad and canBuy true, the rest zero, false or null) is returned instead.
     */
    @Override
    public BookExtraInfoBean clone() {
        try {
            return (BookExtraInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new BookExtraInfoBean();
        }
    }
}
