/*
 * Holds a background given as either a resource id or a file path.
 */
package com.vallezo.android.sdk.scribble.data;

public class Background {

    public int resId;
    public String filePath;

    /**
     * Leaves filePath null; the path constructor leaves resId at 0.
     */
    public Background(int resId) {
        this.resId = resId;
    }

    public Background(String path) {
        this.filePath = path;
    }
}
