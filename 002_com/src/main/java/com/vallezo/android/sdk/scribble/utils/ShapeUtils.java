package com.vallezo.android.sdk.scribble.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.Size;
import com.vallezo.android.sdk.pen.data.MirrorType;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.data.TransformRectF;
import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.List;

public class ShapeUtils {

    public static void translate(List<Shape> shapes, float dx, float dy) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(dx, dy);
        for (Shape shape : shapes) {
            shape.postConcat(matrix);
        }
    }

    /**
     * Each shape scales about the centre of bound, or of its own bounding rect when bound is null.
     */
    public static void scale(List<Shape> shapes, float sx, float sy, @Nullable RectF bound) {
        for (Shape shape : shapes) {
            shape.onScale(sx, sy, bound);
        }
    }

    public static void rotate(List<Shape> shapes, float angle, PointF center) {
        for (Shape shape : shapes) {
            shape.onPreRotate(angle, center);
            shape.onRotate(angle, center);
        }
    }

    /**
     * HORIZONTAL flips left and right about the centre's x, VERTICAL flips top and bottom about its
     * y.
     */
    public static void mirror(List<Shape> shapes, MirrorType mirrorType, PointF center) {
        Matrix matrix = new Matrix();
        if (mirrorType == MirrorType.HORIZONTAL) {
            matrix.setScale(-1, 1, center.x, center.y);
        } else {
            matrix.setScale(1, -1, center.x, center.y);
        }
        for (Shape shape : shapes) {
            shape.postConcat(matrix);
        }
    }

    public static Shape setShapeAdded(Shape shape) {
        shape.setStatus(ShapeStatus.ENABLED);
        return shape;
    }

    public static Shape setShapeRemoved(Shape shape) {
        shape.setStatus(ShapeStatus.REMOVED);
        return shape;
    }

    public static List<Shape> setShapesAdded(List<Shape> shapes) {
        for (Shape shape : shapes) {
            setShapeAdded(shape);
        }
        return shapes;
    }

    public static List<Shape> setShapesRemoved(List<Shape> shapes) {
        for (Shape shape : shapes) {
            setShapeRemoved(shape);
        }
        return shapes;
    }

    /**
     * True when (x, y) lies within radius of the segment from (x1, y1) to (x2, y2).
     */
    public static boolean hitTestLine(float x1, float y1, float x2, float y2, float x, float y, float radius) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float lengthSquare = dx * dx + dy * dy;
        float t = lengthSquare == 0 ? 0 : ((x - x1) * dx + (y - y1) * dy) / lengthSquare;
        t = Math.max(0, Math.min(1, t));
        return inCircle(x1 + t * dx, y1 + t * dy, radius, x, y);
    }

    /**
     * True when the circle at (x, y) with the radius touches the rect, inside included.
     */
    public static boolean circleRectHitTest(RectF rect, float x, float y, float radius) {
        float nearestX = Math.max(rect.left, Math.min(x, rect.right));
        float nearestY = Math.max(rect.top, Math.min(y, rect.bottom));
        return inCircle(nearestX, nearestY, radius, x, y);
    }

    /**
     * True when (x, y) lies within radius of the outline of the ellipse centred at (cx, cy) with
     * radii rx and ry. The outline point is taken on the ray from the centre through (x, y).
     */
    public static boolean circleEllipseHitTest(float x, float y, float radius, float cx, float cy, float rx, float ry) {
        float nx = (x - cx) / rx;
        float ny = (y - cy) / ry;
        float d = (float) Math.sqrt(nx * nx + ny * ny);
        if (d == 0) {
            return Math.min(rx, ry) <= radius;
        }
        return inCircle(cx + (x - cx) / d, cy + (y - cy) / d, radius, x, y);
    }

    public static boolean inCircle(float cx, float cy, float radius, float x, float y) {
        float dx = x - cx;
        float dy = y - cy;
        return dx * dx + dy * dy <= radius * radius;
    }

    /**
     * Splits the matrix into a rotation angle and the rect it maps to before that rotation, the
     * rotation turning about the rect's centre.
     */
    public static TransformRectF getTransformRect(RectF rect, @Nullable Matrix matrix) {
        TransformRectF transformRectF = new TransformRectF();
        if (matrix == null) {
            transformRectF.originRectF.set(rect);
            return transformRectF;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float angle = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
        float[] center = new float[]{rect.centerX(), rect.centerY()};
        matrix.mapPoints(center);
        Matrix unrotated = new Matrix(matrix);
        unrotated.postRotate(-angle, center[0], center[1]);
        RectF originRectF = new RectF(rect);
        unrotated.mapRect(originRectF);
        transformRectF.originRectF.set(originRectF);
        transformRectF.angle = angle;
        return transformRectF;
    }

    /**
     * The shape's bounding rect on the canvas, grown by half the rendered stroke width.
     */
    public static RectF getBoundingRect(RenderContext renderContext, Shape shape) {
        RectF rect = new RectF(shape.getBoundingRect());
        if (renderContext.matrix != null) {
            renderContext.matrix.mapRect(rect);
        }
        float halfStroke = shape.getStrokeWidth() * renderContext.getStrokeWidthDisplayScale(shape) / 2;
        rect.inset(-halfStroke, -halfStroke);
        return rect;
    }

    /**
     * The area the shape's path encloses on the canvas, or null when it has no points.
     */
    @Nullable
    public static Region getPencilShapeRegion(@Nullable RenderContext renderContext, Shape shape) {
        if (shape.getPoints() == null || shape.getPoints().size() == 0) {
            return null;
        }
        Path path = new Path();
        PathUtils.expandPathByTouchList(path, shape.getPoints());
        path.close();
        path.transform(shape.getMatrix());
        if (renderContext != null && renderContext.matrix != null) {
            path.transform(renderContext.matrix);
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(path, new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
        return region;
    }

    /**
     * The mean scale of the shape's own matrix.
     */
    public static float getNormalizedShapeScale(Shape shape) {
        return shape.getMatrix() == null ? 1.0f : shape.getMatrix().mapRadius(1.0f);
    }

    /**
     * The origin rect's size in pixels of the render context, at least 1x1.
     */
    public static Size getNormalizeShapeOriginSize(Shape shape, RenderContext renderContext) {
        RectF rect = shape.getOriginRect();
        float scale = renderContext.getNormalizeScale();
        Size size = new Size();
        size.width = Math.max(1, (int) (rect.width() / scale));
        size.height = Math.max(1, (int) (rect.height() / scale));
        return size;
    }

    /**
     * The points under the shape matrix, as x,y pairs.
     */
    public static float[] getShapeVertices(Shape shape) {
        List<TouchPoint> points = shape.getPoints().getPoints();
        float[] vertices = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            vertices[i * 2] = points.get(i).x;
            vertices[i * 2 + 1] = points.get(i).y;
        }
        if (shape.getMatrix() != null) {
            shape.getMatrix().mapPoints(vertices);
        }
        return vertices;
    }
}
