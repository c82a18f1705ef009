/*
 * Integer codes for three render color modes; getDefaultColorConfig returns EPD_RENDER_COLOR,
 * whose value is 0.
 */
package com.vallezo.android.sdk.scribble.data;

public class RenderColorConfig {
    public static final int RAW_RENDER_COLOR = 1;
    public static final int SPECIFIED_RENDER_COLOR = 2;
    public static final int EPD_RENDER_COLOR = 0;

    public static int getDefaultColorConfig() {
        return EPD_RENDER_COLOR;
    }


}
