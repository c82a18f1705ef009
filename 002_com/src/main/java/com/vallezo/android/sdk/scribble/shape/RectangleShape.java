/*
 * Treats a rectangle as the box spanned by the down point and the current point. Rendering adds
 * that box to a clockwise path and maps it through the render matrix. Hit testing maps the two
 * corners through the shape matrix when one is set, then tests the four edges built by mixing
 * their coordinates. Because the edges are built that way, the test works whichever corner is
 * upper-left.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

public class RectangleShape extends NonEPDShape {


    public RectangleShape() {
    }

    @Override
    public boolean isAddMovePoint() {
        return false;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean hitTest(float x, float y, float touchSize) {
        float ltx = getDownPoint().x, lty = getDownPoint().y, rbx = getCurrentPoint().x, rby = getCurrentPoint().y;
        float[] points = new float[]{ltx, lty, rbx, rby};
        if (getMatrix() != null) {
            getMatrix().mapPoints(points);
        }
        // Each edge pairs one coordinate from each corner, for example the left edge keeps x from
        // points[0] and runs y from points[1] to points[3].
        return ShapeUtils.hitTestLine(points[0], points[1], points[0], points[3], x, y, touchSize) || /* left */
                ShapeUtils.hitTestLine(points[0], points[1], points[2], points[1], x, y, touchSize) || /* top */
                ShapeUtils.hitTestLine(points[0], points[3], points[2], points[3], x, y, touchSize) || /*  bottom */
                ShapeUtils.hitTestLine(points[2], points[1], points[2], points[3], x, y, touchSize); /*  right */
    }

    @Override
    public void render(RenderContext renderContext) {
        RectF rect = new RectF(getDownPoint().x, getDownPoint().y, getCurrentPoint().x, getCurrentPoint().y);
        applyStrokeStyle(renderContext);
        Path path = new Path();
        path.addRect(rect, Path.Direction.CW);
        path.transform(getRenderMatrix(renderContext));
        renderContext.canvas.drawPath(path, renderContext.paint);
    }

}
