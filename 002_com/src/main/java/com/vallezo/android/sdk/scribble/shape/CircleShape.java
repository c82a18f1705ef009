/*
 * Models an ellipse whose bounding box has the down and current points as opposite corners. It is
 * drawn as an oval path through the render matrix and hit-tested against its outline, or against a
 * line when it is flat.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

public class CircleShape extends NonEPDShape {

    /**
     * Tolerance below which a width or height counts as zero.
     */
    private static final float epsilon = 0.01f;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isAddMovePoint() {
        return false;
    }

    @Override
    public boolean hitTest(float x, float y, float radius) {
        float[] dst = new float[]{getDownPoint().x,
                getDownPoint().y,
                getCurrentPoint().x,
                getCurrentPoint().y};
        // Corners are mapped through the shape's own matrix when one is set, so the test runs in
        // transformed coordinates.
        if (getMatrix() != null) {
            getMatrix().mapPoints(dst);
        }
        float left = dst[0], top = dst[1], right = dst[2], bottom = dst[3];
        // A flat ellipse, e.g. corners (10,5) and (10,40) with width 0, is tested as the segment
        // between the corners, avoiding a zero semi-axis.
        if (Math.abs(left - right) < epsilon || Math.abs(top - bottom) < epsilon) {
            return ShapeUtils.hitTestLine(left, top, right, bottom, x, y, radius);
        }
        // Otherwise the centre is the corners' midpoint and the semi-axes are half the absolute
        // width and height.
        return ShapeUtils.circleEllipseHitTest(x, y, radius, (left + right) / 2, (top + bottom) / 2, Math.abs(right - left) / 2, Math.abs(bottom - top) / 2);
    }

    @Override
    public void render(final RenderContext context) {
        float l = getDownPoint().getX();
        float t = getDownPoint().getY();
        float r = getCurrentPoint().getX();
        float b = getCurrentPoint().getY();
        RectF rect = new RectF(l, t, r, b);
        Path path = new Path();
        path.addOval(rect, Path.Direction.CW);
        path.transform(getRenderMatrix(context));
        applyStrokeStyle(context);
        context.canvas.drawPath(path, context.paint);
    }

}
