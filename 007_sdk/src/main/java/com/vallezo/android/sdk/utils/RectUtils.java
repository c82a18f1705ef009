package com.vallezo.android.sdk.utils;

import android.graphics.RectF;

public class RectUtils {

    /**
     * Scales about the coordinate origin, in place.
     */
    public static void scale(RectF rect, float scaleX, float scaleY) {
        rect.set(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY);
    }

    public static void translate(RectF rect, float dx, float dy) {
        rect.offset(dx, dy);
    }

    public static void expand(RectF rect, float delta) {
        rect.inset(-delta, -delta);
    }

    /**
     * How far the rect's left edge moves when the rect is scaled about the coordinate origin.
     */
    public static float getDistanceXAfterScale(RectF rect, float scaleX) {
        return rect.left * scaleX - rect.left;
    }

    /**
     * How far the rect's top edge moves when the rect is scaled about the coordinate origin.
     */
    public static float getDistanceYAfterScale(RectF rect, float scaleY) {
        return rect.top * scaleY - rect.top;
    }
}
