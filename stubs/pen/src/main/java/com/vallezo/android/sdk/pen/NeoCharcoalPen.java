package com.vallezo.android.sdk.pen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.stubs.pen.StrokePath;

import java.util.List;

/**
 * Stand-in for the native charcoal pen library: the stroke is a plain path through the points
 * (StrokePath), with no texture; pressure and rotation are not used.
 */
public class NeoCharcoalPen {

    public static void drawNormalStroke(Context context, Canvas canvas, Paint paint, List<TouchPoint> points, float strokeWidth, float maxTouchPressure, int rotateAngle, boolean transparent) {
        StrokePath.draw(canvas, paint, strokeWidth, transparent, TouchPoint.renderPointArray(points, 1.0f));
    }

    /**
     * The points come mapped by the big-stroke matrix, so the width is scaled the same way.
     */
    public static void drawBigStroke(Context context, Canvas canvas, Paint paint, List<TouchPoint> points, float bigStrokeScale, float strokeWidth, float maxTouchPressure, int rotateAngle, boolean transparent) {
        StrokePath.draw(canvas, paint, strokeWidth * bigStrokeScale, transparent, TouchPoint.renderPointArray(points, 1.0f));
    }

    /**
     * Returns the x, y pairs the stroke is drawn through, and adds to bitmaps one texture: the
     * stroke drawn in black over its bounds. Fewer than two points give no texture.
     */
    public static float[] computeStrokePoints(Context context, int rotateAngle, float strokeWidth, List<TouchPoint> points, List<Bitmap> bitmaps, float maxTouchPressure) {
        float[] xy = TouchPoint.renderPointArray(points, 1.0f);
        if (points.size() < 2) {
            return xy;
        }
        RectF bounds = new RectF(xy[0], xy[1], xy[0], xy[1]);
        for (int i = 2; i + 1 < xy.length; i += 2) {
            bounds.union(xy[i], xy[i + 1]);
        }
        bounds.inset(-strokeWidth, -strokeWidth);
        Bitmap texture = Bitmap.createBitmap((int) Math.ceil(bounds.width()), (int) Math.ceil(bounds.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(texture);
        canvas.translate(-bounds.left, -bounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        StrokePath.draw(canvas, paint, strokeWidth, false, xy);
        bitmaps.add(texture);
        return xy;
    }
}
