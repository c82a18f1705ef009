/*
 * Declares lowercase image extensions but caches them in upper case in an insertion-ordered set,
 * so a membership check must upper-case its input: contains("JPG") is true and contains("jpg") is
 * false.
 */
package com.vallezo.android.sdk.data.model.common;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PictureTypeConstant {
    public static final String JPG = "jpg";
    public static final String PNG = "png";
    public static final String JPEG = "jpeg";
    public static final String TIFF = "tiff";
    public static final String BMP = "bmp";

    private static Set<String> defaultFilesType;

    /**
     * Built once on the first call in BMP, JPG, PNG, TIFF, JPEG order, then the same set is
     * returned to every caller.
     */
    public static Set<String> getDefaultFilesType() {
        if (null == defaultFilesType) {
            defaultFilesType = new LinkedHashSet<>();
            defaultFilesType.add(BMP.toUpperCase());
            defaultFilesType.add(JPG.toUpperCase());
            defaultFilesType.add(PNG.toUpperCase());
            defaultFilesType.add(TIFF.toUpperCase());
            defaultFilesType.add(JPEG.toUpperCase());
        }
        return defaultFilesType;
    }
}
