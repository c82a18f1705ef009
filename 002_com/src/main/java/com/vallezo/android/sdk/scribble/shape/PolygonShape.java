/*
 * Draws and hit-tests a closed polygon through its recorded touch points. render joins the points
 * in order and then back to the first, and maps the path through the render matrix. hitTest walks
 * the vertex array from ShapeUtils.getShapeVertices edge by edge, including the closing edge from
 * the last vertex to the first, and reports a hit as soon as any edge is within touchSize.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Path;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class PolygonShape extends BaseShape {

    @Override
    public boolean isAddMovePoint() {
        return false;
    }

    @Override
    public int getType() {
        return 17;
    }

    @Override
    public boolean hitTest(float x, float y, float touchSize) {
        List<TouchPoint> points =  getPoints().getPoints();
        final int pointSize = getPoints().size();
        float[] vertices = ShapeUtils.getShapeVertices(this);
        // Vertices are packed as x,y pairs, so edge i runs from index 2i to 2i+2, and indices past
        // the end wrap to 0 and 1 to form the closing edge. With 3 points (6 floats), i=2 gives
        // cx=4, cy=5, and nx=6 and ny=7 wrap to 0 and 1.
        for (int i = 0; i < pointSize; ++i) {
            int cx = i * 2;
            int cy = cx + 1;
            int nx = cx + 2;
            if (nx >= vertices.length) {
                nx = 0;
            }
            int ny = cx + 3;
            if (ny >= vertices.length) {
                ny = 1;
            }
            if (ShapeUtils.hitTestLine(vertices[cx], vertices[cy], vertices[nx], vertices[ny], x, y, touchSize)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void render(RenderContext renderContext) {
        List<TouchPoint> points =  getPoints().getPoints();
        applyStrokeStyle(renderContext);
        Path path = new Path();
        final int pointSize = getPoints().size();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < pointSize; ++i) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.lineTo(points.get(0).x, points.get(0).y);
        // The path is built in shape coordinates and only then transformed, so one render matrix
        // handles both shape and view placement.
        path.transform(getRenderMatrix(renderContext));
        renderContext.canvas.drawPath(path, renderContext.paint);
    }

}
