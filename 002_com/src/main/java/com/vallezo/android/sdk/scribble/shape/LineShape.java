/*
 * A straight segment from the down point to the current point. It is rendered as a path through
 * the render matrix and hit-tested against the segment within a radius.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Path;

import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

public class LineShape extends NonEPDShape {

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public boolean isAddMovePoint() {
        return false;
    }

    @Override
    public boolean hitTest(float x, float y,float radius) {
        float[] dst = new float[]{getDownPoint().x,
                getDownPoint().y,
                getCurrentPoint().x,
                getCurrentPoint().y};
        // Hit testing uses endpoints mapped by the shape's own matrix, while rendering uses the
        // context's render matrix.
        if (getMatrix() != null) {
            getMatrix().mapPoints(dst);
        }
        return ShapeUtils.hitTestLine(dst[0], dst[1], dst[2], dst[3], x, y, radius);
    }

    @Override
    public void render(final RenderContext context) {
        float left = getDownPoint().getX();
        float top = getDownPoint().getY();
        float right = getCurrentPoint().getX();
        float bottom = getCurrentPoint().getY();
        final float[] dst = new float[]{left,
                top,
                right,
                bottom};
        Path path = new Path();
        path.moveTo(dst[0], dst[1]);
        path.lineTo(dst[2], dst[3]);
        path.transform(getRenderMatrix(context));
        applyStrokeStyle(context);
        context.canvas.drawPath(path, context.paint);
    }
}
