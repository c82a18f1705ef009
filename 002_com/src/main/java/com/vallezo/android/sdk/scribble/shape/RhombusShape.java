/*
 * Draws and hit-tests a closed four-sided outline joining the first four points in order and back
 * to the first. Both paths return early with fewer than four points and ignore any points past the
 * fourth; hit testing maps the corners through the shape matrix, while drawing transforms the path
 * by the render matrix.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Path;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class RhombusShape extends BaseShape {

    @Override
    public int getType() {
        return 18;
    }

    @Override
    public boolean hitTest(final float x, final float y, float radius) {
        if (getPoints().size() < 4) {
            return false;
        }
        List<TouchPoint> points = getPoints().getPoints();

        // Interleaved x,y pairs for corners 0 to 3, the layout mapPoints transforms in place;
        // corner 2, for example, sits at indices 4 and 5.
        float[] mappedPoints = new float[8];
        mappedPoints[0] = points.get(0).x;
        mappedPoints[1] = points.get(0).y;
        mappedPoints[2] = points.get(1).x;
        mappedPoints[3] = points.get(1).y;
        mappedPoints[4] = points.get(2).x;
        mappedPoints[5] = points.get(2).y;
        mappedPoints[6] = points.get(3).x;
        mappedPoints[7] = points.get(3).y;
        if (getMatrix() != null) {
            getMatrix().mapPoints(mappedPoints);
        }
        // Tests the edges 0→1, 1→2, 2→3 and the closing 3→0, so a touch near any side counts but
        // the interior does not.
        return ShapeUtils.hitTestLine(mappedPoints[0], mappedPoints[1], mappedPoints[2], mappedPoints[3], x, y, radius) ||
                ShapeUtils.hitTestLine(mappedPoints[2], mappedPoints[3], mappedPoints[4], mappedPoints[5], x, y, radius) ||
                ShapeUtils.hitTestLine(mappedPoints[4], mappedPoints[5], mappedPoints[6], mappedPoints[7], x, y, radius) ||
                ShapeUtils.hitTestLine(mappedPoints[6], mappedPoints[7], mappedPoints[0], mappedPoints[1], x, y, radius);
    }

    @Override
    public boolean isAddMovePoint() {
        return false;
    }

    @Override
    public void render(final RenderContext renderContext) {
        if (getPoints().size() < 4) {
            return;
        }
        List<TouchPoint> points = getPoints().getPoints();

        applyStrokeStyle(renderContext);
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        path.lineTo(points.get(1).x, points.get(1).y);
        path.lineTo(points.get(2).x, points.get(2).y);
        path.lineTo(points.get(3).x, points.get(3).y);
        // Returning to the first point closes the outline.
        path.lineTo(points.get(0).x, points.get(0).y);
        path.transform(getRenderMatrix(renderContext));
        renderContext.canvas.drawPath(path, renderContext.paint);
    }

}
