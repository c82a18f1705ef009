package com.vallezo.android.sdk.utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * The color's RGB with alpha set to the given fraction of opaque.
     */
    public static int getColorWithAlpha(float alpha, int color) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
