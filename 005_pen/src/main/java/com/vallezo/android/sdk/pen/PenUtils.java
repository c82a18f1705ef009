package com.vallezo.android.sdk.pen;

import android.graphics.Color;

public class PenUtils {

    /**
     * The gray of the same luminance, alpha kept, as the e-ink panel shows grays only.
     */
    public static int getColorSafely(int color) {
        int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return Color.argb(Color.alpha(color), gray, gray, gray);
    }
}
