package com.vallezo.android.sdk.pen;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.stubs.pen.StrokePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native NeoBrush pen library: the stroke is a plain path through the points
 * (StrokePath); pressure is not used.
 */
public class NeoBrushPen {

    public static void drawStroke(Canvas canvas, Paint paint, List<TouchPoint> points, float strokeWidth, float maxTouchPressure, boolean transparent) {
        StrokePath.draw(canvas, paint, strokeWidth, transparent, TouchPoint.renderPointArray(points, 1.0f));
    }

    /**
     * The points drawStroke draws through.
     */
    public static List<TouchPoint> computeStrokePoints(List<TouchPoint> points, float strokeWidth, float maxTouchPressure) {
        return new ArrayList<>(points);
    }
}
