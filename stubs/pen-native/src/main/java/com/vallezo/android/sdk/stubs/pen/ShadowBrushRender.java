package com.vallezo.android.sdk.stubs.pen;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library of com.vallezo.android.sdk.pen.BrushRender (libonyx_brush_render),
 * as a Robolectric shadow: register it with "shadows=" in robolectric.properties. The library is
 * not loaded; strokes are drawn by StrokePath. The points come as five floats each (x, y,
 * pressure, size, timestamp).
 */
@Implements(className = "com.vallezo.android.sdk.pen.BrushRender", isInAndroidSdk = false)
public class ShadowBrushRender {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void nativeDrawStroke(Canvas canvas, Paint paint, float strokeWidth, float[] touchPointArray) {
        StrokePath.draw(canvas, paint, strokeWidth, false, StrokePath.xy(touchPointArray, 5));
    }

    @Implementation
    protected static float[] nativeComputeStrokePoints(float strokeWidth, float[] touchPointArray) {
        return StrokePath.xy(touchPointArray, 5);
    }
}
