/*
 * Groups the drawing settings for a shape manager as public mutable fields with their defaults.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.Color;

public class ShapeManagerOptions {

    /**
     * Returns a new instance on each call, so changing one set of options never alters another.
     */
    public static ShapeManagerOptions defaultOption() { return new ShapeManagerOptions(); }

    public float thickness = 1.0f;
    public float baseRenderWidth = 1.0f;
    public float displayRatio = 1.0f;
    public boolean pressureSensitive = false;
    public boolean useQuadForDFB = true;
    public int background = Color.WHITE;
    public boolean screenshotAsBackground = false;
    public boolean useResourceBitmap = false;
    public float eraserRadius = 15;
}
