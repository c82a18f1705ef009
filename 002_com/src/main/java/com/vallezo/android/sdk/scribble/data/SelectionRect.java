/*
 * Models the selection frame drawn around one or more shapes. It combines an untransformed origin
 * rectangle, a matrix that moves, scales and rotates it, an optional render matrix applied
 * afterwards, and a limit rectangle that edits must stay inside. buildSelectionRect creates the
 * frame from shapes. touchPointHitTest turns a touch into a transform action by checking the
 * rotate handle, the side handles, the corner handles and the body, in that order. onTranslate,
 * onScale and onRotate then change the matrix and undo any step that leaves the limit.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.SizeF;
import com.vallezo.android.sdk.notedata.R;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.shape.EditTextShape;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.utils.RectUtils;
import com.vallezo.android.sdk.utils.ResManager;

import java.util.ArrayList;
import java.util.List;

public class SelectionRect {

    public static final float SELECTION_RECT_HALF_SIDE_LENGTH = 10.0F;
    /**
     * Defaults for the per-instance handle radii and rotate-handle offset below; hit tests convert
     * them with toRenderLength before use.
     */
    public static final float SELECTION_CIRCLE_RADIUS = 10.0F;
    public static final float SELECTION_ROTATE_CIRCLE_RADIUS = 14.0F;
    public static final float SELECTION_HANDLE_HEIGHT = 50.0F;
    /**
     * Extra touch slop around handles, read from a dimension resource; getTouchDeviationForSize
     * adds it only when the frame is big enough.
     */
    public static final float TOUCH_DEVIATION_RANGE = ResManager.getDimens(R.dimen.selection_touch_deviation_value);
    /**
     * A rendered width or height below this value turns the slop off.
     */
    public static final float SELECTION_SIZE_LIMIT_VALUE_FOR_TRIGGER_TOUCH_DEVIATION = ResManager.getDimens(R.dimen.selection_size_limit_value);

    /**
     * The frame before transformation; matrix maps it to where the selection currently sits, and
     * edits change only the matrix.
     */
    private RectF originRect = new RectF();
    public Matrix matrix = new Matrix();
    /**
     * Optional extra mapping applied after matrix; when it is null, toRenderLength returns lengths
     * unchanged.
     */
    private Matrix renderMatrix;
    private boolean singleSelection;
    private boolean textSelection;
    /**
     * An empty limit turns off the edge checks in onTranslate, onScale and onRotate.
     */
    public RectF limitRect = new RectF();
    private float selectionHandleHeight = SELECTION_HANDLE_HEIGHT;
    private float touchDeviationRange = TOUCH_DEVIATION_RANGE;
    private float selectionRotateCircleRadius = SELECTION_ROTATE_CIRCLE_RADIUS;
    private float selectionCircleRadius = SELECTION_CIRCLE_RADIUS;

    public SelectionRect() {

    }

    /**
     * Copies the rect and keeps the identity matrix; the multi-shape path uses it for its
     * axis-aligned union.
     */
    private SelectionRect(RectF rectF) {
        originRect.set(rectF);
    }

    /**
     * A null rect leaves the empty default rect and the identity matrix. Both arguments are
     * copied, so later changes by the caller don't reach this frame.
     */
    public SelectionRect(RectF rectF, Matrix matrix) {
        if (rectF == null) {
            return;
        }
        this.originRect = new RectF(rectF);
        this.matrix = new Matrix(matrix);
    }

    /**
     * Deep copy: rects and matrices are duplicated, so editing the copy leaves the source
     * untouched; a null source gives a default frame.
     */
    public SelectionRect(final SelectionRect selectionRect) {
        if (selectionRect == null) {
            return;
        }
        this.originRect = new RectF(selectionRect.originRect);
        this.matrix = new Matrix(selectionRect.matrix);
        this.singleSelection = selectionRect.singleSelection;
        this.textSelection = selectionRect.textSelection;
        if (selectionRect.limitRect != null) {
            this.limitRect.set(selectionRect.limitRect);
        }
        if (selectionRect.renderMatrix != null) {
            this.renderMatrix = new Matrix(selectionRect.renderMatrix);
        }
        setSelectionHandleHeight(selectionRect.getSelectionHandleHeight());
        setSelectionCircleRadius(selectionRect.getSelectionCircleRadius());
        setSelectionRotateCircleRadius(selectionRect.getSelectionRotateCircleRadius());
        setTouchDeviationRange(selectionRect.getTouchDeviationRange());
    }

    /**
     * Builds the frame outline as a path, maps it by matrix and then by the render matrix, and
     * tests the point against the filled region. When a render matrix exists, the touch point is
     * mapped too and its coordinates are written back, which is why touchPointHitTest passes a
     * copy.
     */
    private boolean containsTouchPoint(TouchPoint touchPoint) {
        Path path = new Path();
        path.addRect(getOriginRect(), Path.Direction.CW);
        path.transform(getMatrix());
        if (getRenderMatrix() != null) {
            path.transform(getRenderMatrix());
            float[] point = new float[]{touchPoint.x, touchPoint.y};
            getRenderMatrix().mapPoints(point);
            touchPoint.x = point[0];
            touchPoint.y = point[1];
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // Region.setPath needs a clip region; the path's own bounds, truncated to ints, serve as
        // that clip.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        // Coordinates are truncated to ints, so hits are tested at whole-pixel granularity.
        return region.contains((int) touchPoint.x, (int) touchPoint.y);
    }

    /**
     * Checks the right and then the left mid-edge handle; getMatrixPoint applies only matrix, not
     * the render matrix.
     */
    private boolean hitTestHorizontalHandles(TouchPoint touchPoint, SizeF sizeF) {
        return hitTestHandle(getMatrixPoint(getOriginRect().right, getOriginRect().centerY()), touchPoint, sizeF) ||
                hitTestHandle(getMatrixPoint(getOriginRect().left, getOriginRect().centerY()), touchPoint, sizeF);
    }

    private boolean hitTestVerticalHandles(TouchPoint touchPoint, SizeF sizeF) {
        return hitTestHandle(getMatrixPoint(getOriginRect().centerX(), getOriginRect().top), touchPoint, sizeF) ||
                hitTestHandle(getMatrixPoint(getOriginRect().centerX(), getOriginRect().bottom), touchPoint, sizeF);
    }

    /**
     * Checks the corners in the order top-left, top-right, bottom-left, bottom-right; the first
     * hit ends the check.
     */
    private boolean hitTestCornerHandles(TouchPoint touchPoint, SizeF sizeF) {
        return hitTestHandle(getMatrixPoint(getOriginRect().left, getOriginRect().top), touchPoint, sizeF) ||
                hitTestHandle(getMatrixPoint(getOriginRect().right, getOriginRect().top), touchPoint, sizeF) ||
                hitTestHandle(getMatrixPoint(getOriginRect().left, getOriginRect().bottom), touchPoint, sizeF) ||
                hitTestHandle(getMatrixPoint(getOriginRect().right, getOriginRect().bottom), touchPoint, sizeF);
    }


    /**
     * The hit radius is the handle circle radius converted by toRenderLength, plus the
     * size-dependent slop.
     */
    private boolean hitTestHandle(PointF pointF, TouchPoint touchPoint, SizeF sizeF) {
        return ShapeUtils.inCircle(pointF.x, pointF.y, toRenderLength(getSelectionCircleRadius()) + getTouchDeviationForSize(sizeF), touchPoint.x, touchPoint.y);
    }


    /**
     * Example with a limit of 40: a rendered frame 30 wide and 200 tall gets 0, so its handles use
     * only their base radius, while a 50 by 50 frame gets the converted slop.
     */
    private float getTouchDeviationForSize(SizeF sizeF) {
        if ((sizeF.width < SELECTION_SIZE_LIMIT_VALUE_FOR_TRIGGER_TOUCH_DEVIATION) ||
                sizeF.height < SELECTION_SIZE_LIMIT_VALUE_FOR_TRIGGER_TOUCH_DEVIATION) {
            return 0;
        }
        return toRenderLength(getTouchDeviationRange());
    }

    /**
     * Measures rendered side lengths as distances between mapped corners rather than from bounds,
     * so rotation doesn't change them. A 100 by 50 frame rotated 90 degrees still gives width 100
     * and height 50.
     */
    private SizeF getRenderSize() {
        SizeF sizeF = new SizeF();
        PointF lefTopPoint = getRenderMatrixPoint(getOriginRect().left, getOriginRect().top);
        PointF rightTopPoint = getRenderMatrixPoint(getOriginRect().right, getOriginRect().top);
        PointF leftBottomPoint = getRenderMatrixPoint(getOriginRect().left, getOriginRect().bottom);

        float widthDistance = TouchPoint.getPointDistance(lefTopPoint.x, lefTopPoint.y, rightTopPoint.x, rightTopPoint.y);
        float heightDistance = TouchPoint.getPointDistance(lefTopPoint.x, lefTopPoint.y, leftBottomPoint.x, leftBottomPoint.y);
        sizeF.width = widthDistance;
        sizeF.height = heightDistance;
        return sizeF;
    }

    /**
     * Maps the point (0, length) through the inverse render matrix and returns y minus x. With a
     * render matrix that only scales by 2, a length of 10 becomes 5.
     */
    private float toRenderLength(float length) {
        if (getRenderMatrix() == null) {
            return length;
        }
        Matrix matrix = new Matrix();
        getRenderMatrix().invert(matrix);
        float[] originPoint = {0, length};
        matrix.mapPoints(originPoint);
        return originPoint[1] - originPoint[0];
    }

    /**
     * True when the left-mid or right-mid point falls outside the limit. RectF.contains(x, y)
     * excludes the right and bottom edges, so a side lying exactly on either counts as outside.
     */
    private boolean exceedsLimitX(RectF rectF) {
        return !limitRect.contains(rectF.left, rectF.centerY()) ||
                !limitRect.contains(rectF.right, rectF.centerY());
    }


    /**
     * Same test along y, using the top-mid and bottom-mid points.
     */
    private boolean exceedsLimitY(RectF rectF) {
        return !limitRect.contains(rectF.centerX(), rectF.top) ||
                !limitRect.contains(rectF.centerX(), rectF.bottom);
    }

    /**
     * Returns null for a null or empty list. One shape gives a frame that keeps that shape's
     * rotation, while several give one axis-aligned union with an identity matrix. The render
     * context's matrix is copied in when present, and the limit rect is copied by setLimitRect.
     */
    @Nullable
    public static SelectionRect buildSelectionRect(List<Shape> shapeList, RenderContext renderContext, RectF limitRect) {
        if (shapeList == null || shapeList.isEmpty()) {
            return null;
        }
        SelectionRect selectionRect;
        if (shapeList.size() == 1) {
            selectionRect = buildSingleSelectionRect(renderContext, shapeList.get(0));
        } else {
            selectionRect = buildMultiSelectionRect(renderContext, shapeList);
        }
        if (renderContext.matrix != null) {
            selectionRect.setRenderMatrix(renderContext.matrix);
        }
        selectionRect.setLimitRect(limitRect);
        return selectionRect;
    }

    /**
     * Takes originRectF and angle from ShapeUtils.getTransformRect and rotates that rect by the
     * angle about its origin center, so the frame follows the shape's tilt.
     */
    private static SelectionRect buildSingleSelectionRect(RenderContext renderContext,Shape shape) {
        TransformRectF transformRectF = ShapeUtils.getTransformRect(getShapeStrokeRect(renderContext,shape), shape.getMatrix());
        Matrix matrix = new Matrix();
        matrix.setRotate(transformRectF.angle, transformRectF.getOriginCenterX(), transformRectF.getOriginCenterY());
        SelectionRect selectionRect = new SelectionRect(transformRectF.originRectF, matrix);
        selectionRect.setSingleSelection(true);
        // Text shapes mark the frame as text, which in touchPointHitTest leaves only the
        // horizontal handles and the body active.
        if (shape instanceof EditTextShape) {
            selectionRect.setTextSelection(true);
        }
        return selectionRect;
    }

    private static SelectionRect buildMultiSelectionRect(RenderContext renderContext,List<Shape> shapeList) {
        List<RectF> rectFList = new ArrayList<>();
        for (Shape shape : shapeList) {
            RectF shapeRect = getShapeStrokeRect(renderContext,shape);
            // mapRect stores the axis-aligned bounds of the mapped rect, so a rotated shape widens
            // the union instead of tilting it.
            if (shape.getMatrix() != null) {
                shape.getMatrix().mapRect(shapeRect);
            }
            rectFList.add(shapeRect);
        }
        return unionToSelectionRect(rectFList);
    }

    private static SelectionRect unionToSelectionRect(List<RectF> rectFList) {
        RectF rectF = null;
        for (RectF shapeRect : rectFList) {
            if (rectF == null) {
                // The first rect is copied so the union never writes into a shape's rect.
                rectF = new RectF(shapeRect);
                continue;
            }
            rectF.union(shapeRect);
        }
        return new SelectionRect(rectF);
    }

    private static RectF getShapeStrokeRect(RenderContext renderContext,Shape shape) {
        RectF rectF = new RectF(shape.getOriginRect());
        float strokeValue = shape.getStrokeWidth();
        // In normalized mode, the stroke width is first converted through
        // renderContext.getMatrixInvertValue. Either way, half of it goes to RectUtils.expand, so
        // a stroke of 4 passes 2.
        if (RenderContext.isNormalized()) {
            strokeValue = renderContext.getMatrixInvertValue(shape.getStrokeWidth());
        }
        RectUtils.expand(rectF, strokeValue / 2.0f);
        return rectF;
    }

    /**
     * Stores the caller's rect itself, unlike setLimitRect and setRenderMatrix, which copy.
     */
    public void setOriginRect(RectF originRect) {
        this.originRect = originRect;
    }

    public void setLimitRect(RectF limitRect) {
        this.limitRect.set(limitRect);
    }

    public void setRenderMatrix(Matrix renderMatrix) {
        this.renderMatrix = new Matrix(renderMatrix);
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    public boolean isTextSelection() {
        return textSelection;
    }

    public void setTextSelection(boolean textSelection) {
        this.textSelection = textSelection;
    }

    public Matrix getRenderMatrix() {
        return renderMatrix;
    }

    public float getSelectionHandleHeight() {
        return selectionHandleHeight;
    }

    public SelectionRect setSelectionHandleHeight(float selectionHandleHeight) {
        this.selectionHandleHeight = selectionHandleHeight;
        return this;
    }

    /**
     * Works on a copy because containsTouchPoint rewrites the point's coordinates. Tests run
     * rotate handle, horizontal handles, vertical handles, corners, then body, and the first hit
     * wins, so where handles overlap the earlier test decides. Text frames skip the rotation,
     * vertical and corner tests.
     */
    public ShapeTransformAction touchPointHitTest(TouchPoint touchPoint) {
        TouchPoint touchPointCopy = new TouchPoint(touchPoint);
        PointF pointF = getRotateHandlerPoint();
        SizeF sizeF = getRenderSize();
        if (!isTextSelection() && ShapeUtils.inCircle(pointF.x, pointF.y, toRenderLength(getSelectionRotateCircleRadius()) + getTouchDeviationForSize(sizeF), touchPointCopy.x, touchPointCopy.y)) {
            return ShapeTransformAction.Rotation;
        }
        if (hitTestHorizontalHandles(touchPointCopy, sizeF)) {
            return ShapeTransformAction.ScaleX;
        }
        if (!isTextSelection() && hitTestVerticalHandles(touchPointCopy, sizeF)) {
            return ShapeTransformAction.ScaleY;
        }
        if (!isTextSelection() && hitTestCornerHandles(touchPointCopy, sizeF)) {
            return ShapeTransformAction.ScaleXY;
        }
        if (containsTouchPoint(touchPointCopy)) {
            return ShapeTransformAction.Translate;
        }
        return ShapeTransformAction.Undefined;
    }

    public float getTouchDeviationRange() {
        return touchDeviationRange;
    }

    public SelectionRect setTouchDeviationRange(float touchDeviationRange) {
        this.touchDeviationRange = touchDeviationRange;
        return this;
    }

    public float getSelectionRotateCircleRadius() {
        return selectionRotateCircleRadius;
    }

    public SelectionRect setSelectionRotateCircleRadius(float selectionRotateCircleRadius) {
        this.selectionRotateCircleRadius = selectionRotateCircleRadius;
        return this;
    }

    public float getSelectionCircleRadius() {
        return selectionCircleRadius;
    }

    public SelectionRect setSelectionCircleRadius(float selectionCircleRadius) {
        this.selectionCircleRadius = selectionCircleRadius;
        return this;
    }

    /**
     * Places the handle selectionHandleHeight, converted by toRenderLength, beyond the top-center
     * point along the line from the center through the top-center. Example: an unrotated frame
     * 0,0,100,50 with height 50 and no render matrix has top-center (50,0) and center (50,25). The
     * angle is 90 degrees, so w is near 0, h is -50, and the handle sits at about (50,-50).
     */
    public PointF getRotateHandlerPoint() {
        PointF topCenterPoint = getMatrixPoint(getOriginRect().centerX(), getOriginRect().top);
        PointF centerPoint = getMatrixPoint(getOriginRect().centerX(), getOriginRect().centerY());
        double angle = Math.atan(Math.abs(topCenterPoint.y - centerPoint.y) / Math.abs(topCenterPoint.x - centerPoint.x));
        float length = toRenderLength(getSelectionHandleHeight());
        float h = (float) Math.sin(angle) * length;
        float w = (float) Math.cos(angle) * length;
        w *= topCenterPoint.x > centerPoint.x ? 1 : -1;
        h *= topCenterPoint.y > centerPoint.y ? 1 : -1;
        return new PointF(topCenterPoint.x + w, topCenterPoint.y + h);
    }

    public PointF getCenterPoint() {
        return getMatrixPoint(getOriginRect().centerX(), getOriginRect().centerY());
    }

    /**
     * Applies the move first, then undoes it on each axis where the moved frame leaves the limit,
     * and returns the delta actually kept. With limit 0,0,100,100, a frame spanning x 80 to 95 and
     * dx 10 would reach 105, so x is reverted and the result's x is 0.
     */
    public TouchPoint onTranslate(float dx, float dy) {
        TouchPoint touchPoint = new TouchPoint(dx, dy);
        getMatrix().postTranslate(dx, dy);
        if (limitRect == null || limitRect.isEmpty()) {
            return touchPoint;
        }
        // check edge
        RectF rectF = new RectF(originRect);
        getMatrix().mapRect(rectF);
        if (!limitRect.contains(rectF)) {
            if (exceedsLimitX(rectF)) {
                touchPoint.x = 0;
                getMatrix().postTranslate(-dx, 0);
            }
            if (exceedsLimitY(rectF)) {
                touchPoint.y = 0;
                getMatrix().postTranslate(0, -dy);
            }
        }
        return touchPoint;
    }

    /**
     * Saves the matrix, then pre-translates by the offsets from RectUtils and pre-scales by the
     * absolute factors, so a negative factor never mirrors the frame; these pre-operations act in
     * origin-rect coordinates before the existing transform. The saved matrix is restored if the
     * result leaves a non-empty limit. The method returns true only when a non-empty limit exists
     * and contains the result; with an empty limit the scale is kept but false is returned.
     */
    public boolean onScale(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.set(getMatrix());
        getMatrix().preTranslate(-RectUtils.getDistanceXAfterScale(getOriginRect(), scaleX), -RectUtils.getDistanceYAfterScale(getOriginRect(), scaleY));
        getMatrix().preScale(Math.abs(scaleX), Math.abs(scaleY));
        if (limitRect == null || limitRect.isEmpty()) {
            return false;
        }
        // check edge
        RectF rectF = new RectF(originRect);
        getMatrix().mapRect(rectF);
        if (!limitRect.contains(rectF)) {
            getMatrix().set(matrix);
            return false;
        }
        return true;
    }

    /**
     * Rotates about the mapped center and, if the result leaves a non-empty limit, rotates back by
     * the same angle. Return values follow onScale: false with an empty limit, even though the
     * rotation is kept.
     */
    public boolean onRotate(float angle) {
        PointF point = getCenterPoint();
        getMatrix().postRotate(angle, point.x, point.y);
        if (limitRect == null || limitRect.isEmpty()) {
            return false;
        }
        // check edge
        RectF rectF = new RectF(originRect);
        getMatrix().mapRect(rectF);
        if (!limitRect.contains(rectF)) {
            getMatrix().postRotate(-angle, point.x, point.y);
            return false;
        }
        return true;
    }

    /**
     * Applies only matrix; getRenderMatrixPoint below also applies the render matrix when one is
     * present.
     */
    public PointF getMatrixPoint(float x, float y) {
        float[] array = new float[]{x, y};
        getMatrix().mapPoints(array);
        return new PointF(array[0], array[1]);
    }

    public PointF getRenderMatrixPoint(float x, float y) {
        float[] array = new float[]{x, y};
        getMatrix().mapPoints(array);
        if (getRenderMatrix() != null) {
            getRenderMatrix().mapPoints(array);
        }
        return new PointF(array[0], array[1]);
    }

    /**
     * Returns the live matrix, so callers that change it move the frame.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public RectF getOriginRect() {
        return originRect;
    }
}
