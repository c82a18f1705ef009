/*
 * Default shape behaviour that other shapes build on. The touch handlers collect normalized
 * points, updateShapeRect derives both rects from the points and the matrix, and render strokes a
 * path through the render context's paint and canvas. postConcat, and so onScale and onRotate, as
 * well as setMatrix and setPoints all end in updateShapeRect. Points added by onDown or onMove do
 * not refresh the rects until onUp. Each render builds a fresh render matrix from the shape's
 * matrix and the context's. Ids, timestamps and a lazily loaded resource are carried as plain
 * fields.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.ResourceDataProvider;
import com.vallezo.android.sdk.scribble.data.ShapeExtraAttributes;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.scribble.data.model.ResourceModel;
import com.vallezo.android.sdk.scribble.utils.PathUtils;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Holds the data of a shape. The points are in page coordinates; the matrix holds the user's
 * transforms and the render context's matrix maps the result onto the canvas. Two-point shapes keep
 * the down point first and the current point last.
 */
public class BaseShape implements Shape {

    /**
     * Replaced, not changed in place, by updateShapeRect, so a rect fetched earlier keeps its old
     * values.
     */
    protected RectF originRect = new RectF();
    protected RectF boundingRect = new RectF();
    /**
     * Cached for rendering; clear() recycles it.
     */
    protected Bitmap resourceBitmap;

    /**
     * A fresh random id per instance; setShapeUniqueId overrides it.
     */
    private String shapeUniqueId = UUID.randomUUID().toString();
    private String documentUniqueId;
    private String pageUniqueId;
    private String subPageName;
    private String groupId;
    private String placeId;
    private String resourceId;
    private ResourceModel resource;
    private int hwrType;
    private int zorder;
    private int color = Color.BLACK;
    private float strokeWidth;
    private TouchPointList points = new TouchPointList();
    private Matrix matrix = new Matrix();
    private RectF rawPointRect;
    private ShapeTextStyle textStyle;
    private String text;
    private ShapeExtraAttributes shapeExtraAttributes;
    private int status = ShapeStatus.ENABLED;
    private boolean saved;
    private Date createdAt = new Date();
    /**
     * Starts as the same Date object as createdAt; updateShapeTime swaps in a new Date, after
     * which the two no longer share an object.
     */
    private Date updatedAt = createdAt;

    @Override
    public int getType() {
        // The base class reports -1, which is not a shape type.
        return -1;
    }

    /**
     * False for shapes that keep only the down and current points: a move then replaces the
     * current point.
     */
    public boolean isAddMovePoint() {
        return true;
    }

    /**
     * Only the normalized point is kept; the origin point is unused here.
     */
    public void onDown(TouchPoint originTouchPoint, TouchPoint normalizeTouchPoint) {
        points.add(normalizeTouchPoint);
    }

    public void onMove(TouchPoint originTouchPoint, TouchPoint normalizeTouchPoint) {
        List<TouchPoint> list = points.getPoints();
        // With two or more points and isAddMovePoint false, the last point is overwritten: down A,
        // move B, move C leaves [A, C]. The size check lets the first move add the second point.
        if (isAddMovePoint() || list.size() < 2) {
            list.add(normalizeTouchPoint);
        } else {
            list.set(list.size() - 1, normalizeTouchPoint);
        }
    }

    public void onUp(TouchPoint originTouchPoint, TouchPoint normalizeTouchPoint) {
        // The up point goes through onMove, so in two-point shapes it replaces the current point,
        // and then the rects are refreshed.
        onMove(originTouchPoint, normalizeTouchPoint);
        updateShapeRect();
    }

    public TouchPoint getDownPoint() {
        // Expects at least one point.
        return points.get(0);
    }

    public TouchPoint getCurrentPoint() {
        return points.get(points.size() - 1);
    }

    /**
     * The origin rect bounds the points; the bounding rect is the origin rect under the matrix.
     */
    public void updateShapeRect() {
        // With no points, originRect stays empty at 0,0, and boundingRect becomes that point under
        // the matrix.
        originRect = new RectF();
        if (points.size() > 0) {
            TouchPoint first = points.get(0);
            // Seeded from the first point, because unioning into an empty RectF would stretch the
            // box to include 0,0.
            originRect.set(first.x, first.y, first.x, first.y);
            for (TouchPoint point : points) {
                originRect.union(point.x, point.y);
            }
        }
        boundingRect = new RectF(originRect);
        // mapRect yields the axis-aligned box of the mapped corners, so after a rotation the
        // bounding rect is larger than the shape.
        matrix.mapRect(boundingRect);
    }

    @Override
    public void render(RenderContext renderContext) {
        // The paint is configured first, because drawPath draws with that same paint.
        applyStrokeStyle(renderContext);
        drawPath(renderContext);
    }

    @Override
    public void selectionRender(RenderContext renderContext) {
        render(renderContext);
    }

    /**
     * A hit lies within radius of a segment between consecutive points under the matrix.
     */
    @Override
    public boolean hitTest(float x, float y, float radius) {
        // The vertices are x,y pairs, so exactly two values mean a single point, which is tested
        // as a circle.
        float[] vertices = ShapeUtils.getShapeVertices(this);
        if (vertices.length == 2) {
            return ShapeUtils.inCircle(vertices[0], vertices[1], radius, x, y);
        }
        // The i + 3 bound keeps both endpoints in range: three points give six values and segments
        // at i = 0 and i = 2.
        for (int i = 0; i + 3 < vertices.length; i += 2) {
            if (ShapeUtils.hitTestLine(vertices[i], vertices[i + 1], vertices[i + 2], vertices[i + 3], x, y, radius)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hitTest(RenderContext renderContext, float x, float y, float radius) {
        return hitTest(x, y, radius);
    }

    /**
     * Drops what was cached for rendering; the points stay.
     */
    @Override
    public void clear() {
        // The field is nulled so later code cannot reach the recycled bitmap.
        BitmapUtils.recycle(resourceBitmap);
        resourceBitmap = null;
    }

    public void applyStrokeStyle(RenderContext renderContext) {
        Paint paint = renderContext.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(getRenderStrokeWidth(renderContext));
        paint.setColor(getRenderColor(renderContext));
        // CLEAR erases whatever the stroke covers. Other colours reset the xfermode to null,
        // because the paint comes from the render context and may still hold an earlier shape's
        // mode.
        paint.setXfermode(isTransparent() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void drawPath(RenderContext renderContext) {
        Path path = new Path();
        // The path is built in page coordinates and transformed as a whole, so the stroke width
        // set on the paint is not scaled by the matrix.
        PathUtils.expandPathByTouchList(path, points);
        path.transform(getRenderMatrix(renderContext));
        renderContext.canvas.drawPath(path, renderContext.paint);
    }

    /**
     * The shape matrix followed by the render context's matrix.
     */
    public Matrix getRenderMatrix(RenderContext renderContext) {
        // A copy, so postConcat leaves the shape's own matrix untouched.
        Matrix renderMatrix = new Matrix(matrix);
        // Example: with the shape scaled 2x and the context translated by 10, a point at (1,1) is
        // drawn at (12,12). A null context or context matrix gives the shape matrix alone.
        if (renderContext != null && renderContext.matrix != null) {
            renderMatrix.postConcat(renderContext.matrix);
        }
        return renderMatrix;
    }

    /**
     * Wide strokes are drawn at their stored width in a space shrunk by the big-stroke scale, which
     * the pen then scales back up.
     */
    public float getBigStrokeScale(RenderContext renderContext) {
        return getDisplayScale(renderContext);
    }

    public Matrix getBigStrokeMatrix(RenderContext renderContext) {
        Matrix bigStrokeMatrix = getRenderMatrix(renderContext);
        float scale = getBigStrokeScale(renderContext);
        // Example: with a scale of 2, a point the render matrix puts at (100,50) ends at (50,25).
        bigStrokeMatrix.postScale(1.0f / scale, 1.0f / scale);
        return bigStrokeMatrix;
    }

    public float getDisplayScale(RenderContext renderContext) {
        // The render context decides the scale for this shape.
        return renderContext.getStrokeWidthDisplayScale(this);
    }

    public float getRenderStrokeWidth(RenderContext renderContext) {
        // The stored width times the display scale: width 3 at scale 2 is painted 6 wide.
        return getStrokeWidth() * getDisplayScale(renderContext);
    }

    public int getRenderColor(RenderContext renderContext) {
        return renderContext.getRenderColor(getColor());
    }

    @Override
    public void postConcat(Matrix matrix) {
        // The new transform is applied after the existing ones.
        this.matrix.postConcat(matrix);
        updateShapeRect();
    }

    /**
     * Scales about the centre of bound, or of the shape's bounding rect when bound is null.
     */
    @Override
    public void onScale(float sx, float sy, RectF bound) {
        RectF pivot = bound != null ? bound : getBoundingRect();
        Matrix scaleMatrix = new Matrix();
        // The centre is read from the current box before the scale changes it.
        scaleMatrix.setScale(sx, sy, pivot.centerX(), pivot.centerY());
        postConcat(scaleMatrix);
    }

    /**
     * Called before a rotation; shapes that keep rotation state of their own override it.
     */
    @Override
    public void onPreRotate(float angle, PointF pivot) {
    }

    @Override
    public void onRotate(float angle, PointF pivot) {
        Matrix rotateMatrix = new Matrix();
        // The angle is in degrees, as Matrix.setRotate takes it.
        rotateMatrix.setRotate(angle, pivot.x, pivot.y);
        postConcat(rotateMatrix);
    }

    @Override
    public Matrix getMatrix() {
        // Returns the live matrix: changing it directly skips updateShapeRect, so both rects go
        // stale until the next refresh.
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        // The argument is copied, so the caller may go on changing its own matrix.
        this.matrix = new Matrix(matrix);
        updateShapeRect();
    }

    @Override
    public RectF getOriginRect() {
        return originRect;
    }

    @Override
    public RectF getBoundingRect() {
        return boundingRect;
    }

    @Override
    public RectF getRawPointRect() {
        // Only stored and returned; nothing here computes it.
        return rawPointRect;
    }

    @Override
    public void setRawPointRect(RectF rawPointRect) {
        this.rawPointRect = rawPointRect;
    }

    @Override
    public String getShapeUniqueId() {
        return shapeUniqueId;
    }

    public void setShapeUniqueId(String shapeUniqueId) {
        this.shapeUniqueId = shapeUniqueId;
    }

    @Override
    public String getDocumentUniqueId() {
        return documentUniqueId;
    }

    public void setDocumentUniqueId(String documentUniqueId) {
        this.documentUniqueId = documentUniqueId;
    }

    @Override
    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public void setPageUniqueId(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
    }

    @Override
    public String getSubPageName() {
        return subPageName;
    }

    public void setSubPageName(String subPageName) {
        this.subPageName = subPageName;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getHwrType() {
        return hwrType;
    }

    public void setHwrType(int hwrType) {
        this.hwrType = hwrType;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public int getZorder() {
        return zorder;
    }

    public void setZorder(int zorder) {
        this.zorder = zorder;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public TouchPointList getPoints() {
        return points;
    }

    public void setPoints(TouchPointList points) {
        // Keeps the caller's list itself; points added to it later do not refresh the rects.
        this.points = points;
        updateShapeRect();
    }

    @Override
    public ShapeTextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(ShapeTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getRenderText() {
        return text;
    }

    @Override
    public ShapeExtraAttributes getShapeExtraAttributes() {
        return shapeExtraAttributes;
    }

    public void setShapeExtraAttributes(ShapeExtraAttributes shapeExtraAttributes) {
        this.shapeExtraAttributes = shapeExtraAttributes;
    }

    @Override
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
        // Dropping the cached resource makes the next getResource load the new id.
        resource = null;
    }

    /**
     * Loaded from the resource table on first use.
     */
    public ResourceModel getResource() {
        if (resource == null && StringUtils.isNotBlank(resourceId)) {
            // When load returns null, resource stays null and the next call queries again.
            resource = ResourceDataProvider.load(resourceId);
        }
        return resource;
    }

    /**
     * A transparent shape clears what it covers.
     */
    @Override
    public boolean isTransparent() {
        // Only the exact value Color.TRANSPARENT (0) counts; other colours with zero alpha are
        // drawn normally.
        return color == Color.TRANSPARENT;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setSaved(boolean saved) {
        // Only stored; nothing here reads it back.
        this.saved = saved;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void updateShapeTime() {
        // createdAt is left unchanged.
        updatedAt = new Date();
    }
}
