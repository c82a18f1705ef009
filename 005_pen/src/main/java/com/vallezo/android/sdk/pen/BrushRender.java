/*
 * Renders pen strokes through a native library: touch points are flattened into a float array with
 * pressure scaled to the maximum, then drawn onto a canvas or returned as stroke points.
 */
package com.vallezo.android.sdk.pen;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallezo.android.sdk.pen.data.TouchPoint;

import java.util.ArrayList;
import java.util.List;

public class BrushRender {

    static {
        // Runs once at class initialization, so the native methods are bound before any public
        // method calls them.
        System.loadLibrary("onyx_brush_render");
    }

    private static native void nativeDrawStroke(Canvas canvas, Paint paint, float strokeWidth, float[] touchPointArray);

    private static native float[] nativeComputeStrokePoints(float strokeWidth, float[] touchPointArray);

    public static void drawStroke(Canvas canvas, Paint paint, List<TouchPoint> points, float displayScale, float strokeWidth, float maxTouchPressure, boolean transparent) {
        nativeDrawStroke(canvas, paint, strokeWidth, toTouchPointArray(points, maxTouchPressure));
    }

    /**
     * The points the stroke is drawn through; the native side returns them as x, y pairs.
     */
    public static List<TouchPoint> computeStrokePoints(List<TouchPoint> points, float strokeWidth, float maxTouchPressure) {
        float[] strokePoints = nativeComputeStrokePoints(strokeWidth, toTouchPointArray(points, maxTouchPressure));
        List<TouchPoint> result = new ArrayList<>(strokePoints.length / 2);
        // The i + 1 bound skips a trailing unpaired value; six floats give three points.
        for (int i = 0; i + 1 < strokePoints.length; i += 2) {
            result.add(new TouchPoint(strokePoints[i], strokePoints[i + 1]));
        }
        return result;
    }

    private static float[] toTouchPointArray(List<TouchPoint> points, float maxTouchPressure) {
        // Five floats per point: x, y, normalized pressure, size, timestamp
        float[] touchPointArray = new float[points.size() * 5];
        for (int i = 0; i < points.size(); i++) {
            touchPointArray[5 * i] = points.get(i).x;
            touchPointArray[5 * i + 1] = points.get(i).y;
            // Pressure becomes a fraction of maxTouchPressure, so 512 of 1024 gives 0.5; a zero
            // maximum yields Infinity or NaN under float division.
            touchPointArray[5 * i + 2] = points.get(i).pressure / maxTouchPressure;
            touchPointArray[5 * i + 3] = points.get(i).size;
            touchPointArray[5 * i + 4] = points.get(i).timestamp;
        }
        return touchPointArray;
    }
}
