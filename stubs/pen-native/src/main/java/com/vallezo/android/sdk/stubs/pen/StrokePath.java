package com.vallezo.android.sdk.stubs.pen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Stand-in for the drawing of the native pen libraries (brush, marker, charcoal): a stroke is a
 * plain path through its points, in the paint's color, at the given width. A transparent stroke
 * clears the pixels under it.
 */
public class StrokePath {

    /**
     * The x, y pairs of points given with the given number of floats per point.
     */
    public static float[] xy(float[] points, int stride) {
        float[] xy = new float[points.length / stride * 2];
        for (int i = 0; i < xy.length / 2; i++) {
            xy[2 * i] = points[stride * i];
            xy[2 * i + 1] = points[stride * i + 1];
        }
        return xy;
    }

    public static void draw(Canvas canvas, Paint paint, float strokeWidth, boolean transparent, float[] xy) {
        if (xy.length < 2) {
            return;
        }
        Path path = new Path();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i + 1 < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        Paint strokePaint = new Paint(paint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        if (transparent) {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(path, strokePaint);
    }
}
