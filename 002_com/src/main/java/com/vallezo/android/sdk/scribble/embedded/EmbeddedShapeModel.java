/*
 * Writes one note shape into a page of a PDF held by a NeoPdfNative handle, or removes it from
 * that page. A caller builds the object with the handle, sets the shape, page index, render scale
 * and page id map through the chained setters, then calls embedded(). That method either deletes a
 * shape whose status is REMOVED or passes it to renderShape, which picks a draw method by shape
 * type. Each draw method maps the shape's points through its stored matrix and scales them by
 * renderScale. It then hands them to the matching native write call with a layer id from the
 * z-order, the unique id, color and thickness.
 */
package com.vallezo.android.sdk.scribble.embedded;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.api.device.epd.EpdController;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.neopdf.NeoPdfNative;
import com.vallezo.android.sdk.neopdf.PdfTextRun;
import com.vallezo.android.sdk.pen.BrushRender;
import com.vallezo.android.sdk.pen.NeoBrushPen;
import com.vallezo.android.sdk.pen.NeoCharcoalPen;
import com.vallezo.android.sdk.pen.NeoMarkerPen;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.ResourceDataProvider;
import com.vallezo.android.sdk.scribble.data.TransformRectF;
import com.vallezo.android.sdk.scribble.data.bean.ShapeExtraAttr;
import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.scribble.data.model.ResourceModel;
import com.vallezo.android.sdk.scribble.shape.ShapeFactory;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.scribble.utils.TextLayoutWrapperUtils;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.ColorUtils;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.vallezo.android.sdk.utils.MatrixUtils;
import com.vallezo.android.sdk.utils.RectUtils;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmbeddedShapeModel {

    private NeoPdfNative pdfNative;
    private NewShapeModel shapeModel;

    /**
     * Multiplier applied to every coordinate written to the PDF; 1.0 leaves geometry unscaled
     * until setRenderScale changes it.
     */
    private float renderScale = 1.0f;
    /**
     * map key pageUniqueId
     */
    private Map<String, Integer> pageIdMap;
    /**
     * Page the shape is written to or removed from; it stays 0 unless setPageIndex is called.
     */
    private int pageIndex;
    /**
     * Result returned by embedded(); it is set to true after a removal or a successful write, and
     * a failed write leaves it as it was.
     */
    private boolean isEmbedded;

    /**
     * Only the native handle is taken here; the shape and its placement must be set afterwards,
     * since embedded() reads shapeModel directly.
     */
    public EmbeddedShapeModel(NeoPdfNative neoPdfNative) {
        pdfNative = neoPdfNative;
    }

    /**
     * Needs at least two points, because the geometry helpers read the first two; with fewer,
     * nothing is written and false is returned. The shape type alone selects the draw method, and
     * any type outside the listed cases, for example 3, returns false without touching the PDF.
     */
    private boolean renderShape(NeoPdfNative pdfNative, int pageIndex, final NewShapeModel shapeModel, final float renderScale) {
        TouchPointList points = shapeModel.getPoints();
        if (points.size() < 2) {
            return false;
        }
        Debug.i(EmbeddedShapeModel.class, "shape type:" + shapeModel.getShapeType() + ",shape point count:" + points.size());
        final int shapeType = shapeModel.getShapeType();
        switch (shapeType) {
            case 0:
                return drawCircle(pdfNative, pageIndex, shapeModel, renderScale);
            case 1:
                return drawRectangle(pdfNative, pageIndex, shapeModel, renderScale);
            case 2:
                return drawPencil(pdfNative, pageIndex, shapeModel, renderScale);
            case 5:
                return drawBrushStroke(pdfNative, pageIndex, shapeModel, renderScale);
            case 7:
                return drawRhombus(pdfNative, pageIndex, shapeModel, renderScale);
            case 8:
                return drawTriangle(pdfNative, pageIndex, shapeModel, renderScale);
            case 14:
                return drawOverlayEraser(pdfNative, pageIndex, shapeModel, renderScale);
            case 15:
                return drawMarkerStroke(pdfNative, pageIndex, shapeModel, renderScale);
            case 16:
                return drawFreeText(pdfNative, pageIndex, shapeModel, renderScale);
            case 19:
                return drawImage(pdfNative, pageIndex, shapeModel, renderScale);
            case 20:
                return drawAreaEraser(pdfNative, pageIndex, shapeModel, renderScale);
            case 21:
                return drawNeoBrushStroke(pdfNative, pageIndex, shapeModel, renderScale);
            case 22:
                return drawCharcoalStroke(pdfNative, pageIndex, shapeModel, renderScale);
            default:
                break;
        }
        return false;
    }

    /**
     * The layer id depends only on the shape's z-order, converted by NotePageInfoUtils.
     */
    private String layerIdOf(NewShapeModel shapeModel) {
        return NotePageInfoUtils.toPdfLayerId(shapeModel.getZorder());
    }

    /**
     * Writes the four corners from computeRectCorners as a polygon; the extra-attribute JSON keeps
     * the model's own points and matrix next to the drawn geometry.
     */
    private boolean drawRectangle(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        float[] points = computeRectCorners(shapeModel, renderScale);
        return pdfNative.writePolygon(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                0,
                getMatrixValueArray(shapeModel),
                toExtraAttrJson(shapeModel),
                points);
    }

    /**
     * Same polygon write as drawRectangle, but with the three vertices built by
     * computeTrianglePoints.
     */
    private boolean drawTriangle(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        float[] points = computeTrianglePoints(shapeModel, renderScale);
        return pdfNative.writePolygon(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                0,
                getMatrixValueArray(shapeModel),
                toExtraAttrJson(shapeModel),
                points);
    }

    /**
     * The circle is described by its unrotated rectangle (originRectF) plus a rotation matrix
     * about that rectangle's center, so the native side gets the rotation separately instead of a
     * rotated bounding box.
     */
    private boolean drawCircle(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        TransformRectF rect = computeTransformRect(shapeModel, renderScale);
        Matrix matrix = buildRotationMatrix(rect);
        return pdfNative.writeCircle(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                rectToArray(rect.originRectF),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                0,
                MatrixUtils.getMatrixValue(matrix),
                toExtraAttrJson(shapeModel));
    }

    /**
     * Pencil strokes go out as a polyline of every point after the shape matrix and render scale,
     * with an empty string where other shapes pass extra-attribute JSON.
     */
    private boolean drawPencil(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        float[] points = computeScaledPoints(shapeModel, renderScale);
        return pdfNative.writePolyLine(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                points);
    }

    /**
     * Unlike the other stroke pens, the render scale is not folded into the matrix here. The
     * outline is computed from points in note coordinates with the unscaled thickness and the max
     * touch pressure, and both point lists are scaled by renderScale only when converted to
     * arrays.
     */
    private boolean drawBrushStroke(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        List<TouchPoint> points = TouchPoint.renderPointArray(buildMatrix(shapeModel), shapeModel.getPoints().getPoints());
        List<TouchPoint> renderPoints = BrushRender.computeStrokePoints(points, shapeModel.getThickness(), EpdController.getMaxTouchPressure());
        return pdfNative.writeBrushStroke(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                TouchPoint.realPointArray(points, renderScale),
                TouchPoint.renderPointArray(renderPoints, renderScale));
    }

    /**
     * Render scale is applied to the points before NeoBrushPen computes the outline, so the
     * outline is built at output size. The arrays are then made with a factor of 1.0 because
     * scaling again would double it: a point at x 100 with scale 2 ends at 200, not 400.
     */
    private boolean drawNeoBrushStroke(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        Matrix matrix = buildMatrix(shapeModel);
        matrix.postScale(renderScale, renderScale);
        List<TouchPoint> points = TouchPoint.renderPointArray(matrix, shapeModel.getPoints().getPoints());
        List<TouchPoint> renderPoints = NeoBrushPen.computeStrokePoints(points, shapeModel.getThickness(), EpdController.getMaxTouchPressure());
        return pdfNative.writeNeoBrushStroke(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                TouchPoint.realPointArray(points, 1.0f),
                TouchPoint.renderPointArray(renderPoints, 1.0f));
    }

    /**
     * Built like drawNeoBrushStroke, but the color is written with 0.5 alpha through ColorUtils,
     * so the marker is translucent.
     */
    private boolean drawMarkerStroke(NeoPdfNative pdfNative, int pageIndex, final NewShapeModel shapeModel, float renderScale) {
        Matrix matrix = buildMatrix(shapeModel);
        matrix.postScale(renderScale, renderScale);
        List<TouchPoint> points = TouchPoint.renderPointArray(matrix, shapeModel.getPoints().getPoints());
        List<TouchPoint> renderPoints = NeoMarkerPen.computeStrokePoints(points, shapeModel.getThickness(), EpdController.getMaxTouchPressure());
        return pdfNative.writeMarkerStroke(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                ColorUtils.getColorWithAlpha(0.5f, shapeModel.getColor()),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                TouchPoint.realPointArray(points, 1.0f),
                TouchPoint.renderPointArray(renderPoints, 1.0f));
    }

    /**
     * NeoCharcoalPen also needs the rotation of the device's EPD-to-view matrix, truncated to
     * whole degrees, and fills bitmapList as an output argument; if it leaves the list empty,
     * nothing is written and false is returned.
     */
    private boolean drawCharcoalStroke(NeoPdfNative pdfNative, int pageIndex, final NewShapeModel shapeModel, float renderScale) {
        Matrix matrix = buildMatrix(shapeModel);
        matrix.postScale(renderScale, renderScale);
        List<TouchPoint> points = TouchPoint.renderPointArray(matrix, shapeModel.getPoints().getPoints());
        List<Bitmap> bitmapList = new ArrayList<>();
        float[] renderPoints = NeoCharcoalPen.computeStrokePoints(ResManager.getAppContext(),
                (int) MatrixUtils.getMatrixRotateAngel(Device.currentDevice().getEpdToViewMatrix()),
                shapeModel.getThickness(),
                points,
                bitmapList,
                EpdController.getMaxTouchPressure());
        if (CollectionUtils.isNullOrEmpty(bitmapList)) {
            return false;
        }
        return pdfNative.writeCharcoalStroke(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                TouchPoint.realPointArray(points, 1.0f),
                renderPoints,
                bitmapList.toArray(new Bitmap[0]));
    }

    /**
     * Erasers are written with thickness but no color; the area eraser takes the transformed,
     * scaled points as its outline.
     */
    private boolean drawAreaEraser(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        float[] points = computeScaledPoints(shapeModel, renderScale);
        return pdfNative.writeAreaEraser(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                points);
    }

    /**
     * Same arguments as drawAreaEraser, sent to the overlay eraser write instead.
     */
    private boolean drawOverlayEraser(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        float[] points = computeScaledPoints(shapeModel, renderScale);
        return pdfNative.writeOverlayEraser(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                "",
                points);
    }

    /**
     * Unlike rectangle and triangle, whose vertices are derived from two points, the rhombus sends
     * every stored point through computeScaledPoints as the polygon.
     */
    private boolean drawRhombus(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        float[] points = computeScaledPoints(shapeModel, renderScale);
        return pdfNative.writePolygon(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                0,
                getMatrixValueArray(shapeModel),
                toExtraAttrJson(shapeModel),
                points);
    }

    /**
     * Empty text or a missing style yields false before anything is written. The text layout is
     * rebuilt from a shape made by ShapeFactory at renderScale and sent as a single text run, with
     * the style serialized to JSON.
     */
    private boolean drawFreeText(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        if (StringUtils.isNullOrEmpty(shapeModel.getText()) || shapeModel.getTextStyle() == null) {
            return false;
        }
        PdfTextRun pdfTextShape = TextLayoutWrapperUtils.loadTextShapePdfTextRun(ShapeFactory.shapeFromModel(shapeModel), renderScale);
        return pdfNative.writeFreeText(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                computeScaledBoundingRect(shapeModel, renderScale),
                shapeModel.getColor(),
                shapeModel.getThickness(),
                getMatrixValueArray(shapeModel),
                JSONUtils.toJson(shapeModel.getTextStyle()),
                shapeModel.getText(),
                new PdfTextRun[]{pdfTextShape});
    }

    /**
     * An image needs a resource id that ResourceDataProvider resolves to a model with a local
     * path; otherwise false is returned. Placement follows drawCircle, with the unrotated rect
     * plus a rotation matrix.
     */
    private boolean drawImage(NeoPdfNative pdfNative, int pageIndex, NewShapeModel shapeModel, float renderScale) {
        if (StringUtils.isNullOrEmpty(shapeModel.getResourceId())) {
            return false;
        }
        ResourceModel resourceModel = ResourceDataProvider.load(shapeModel.getResourceId());
        if (resourceModel == null || StringUtils.isNullOrEmpty(resourceModel.getLocalPath())) {
            return false;
        }
        TransformRectF rect = computeTransformRect(shapeModel, renderScale);
        Matrix matrix = buildRotationMatrix(rect);
        // pageSize fills the array with the page's width and height, which cap the decode size
        // below.
        float[] pageSize = new float[2];
        pdfNative.pageSize(pageIndex, pageSize);
        RectF scaledBoundingRect = new RectF(shapeModel.getBoundingRect());
        RectUtils.scale(scaledBoundingRect, renderScale, renderScale);
        // Decode size is the scaled bounding box limited to the page and truncated to int. An
        // 800x600 box at scale 2 is 1600x1200, and on a 1404x1872 page the bitmap is decoded at
        // 1404x1200.
        int width = (int) Math.min(pageSize[0], scaledBoundingRect.width());
        int height = (int) Math.min(pageSize[1], scaledBoundingRect.height());
        Debug.i(EmbeddedShapeModel.class, "embedded image shape rect:" + scaledBoundingRect.toShortString());
        Debug.i(EmbeddedShapeModel.class, "embedded image width:" + width + ",height:" + height);
        Debug.i(EmbeddedShapeModel.class, "embedded image shape renderScale:" + renderScale);
        Bitmap bitmap = BitmapUtils.decodeBitmap(resourceModel.getLocalPath(), width, height);
        return pdfNative.writeImage(pageIndex,
                0,
                layerIdOf(shapeModel),
                shapeModel.getShapeUniqueId(),
                shapeModel.getResourceId(),
                rectToArray(rect.originRectF),
                bitmap,
                MatrixUtils.getMatrixValue(matrix),
                toExtraAttrJson(shapeModel));
    }

    /**
     * The first two points are treated as opposite corners. The shape's matrix, if any, is
     * followed by the render scale, and ShapeUtils.getTransformRect turns the result into the
     * unrotated rect and angle that callers read as originRectF and angle.
     */
    private TransformRectF computeTransformRect(NewShapeModel shapeModel, float renderScale) {
        TouchPointList points = shapeModel.getPoints();
        TouchPoint first = points.get(0);
        TouchPoint last = points.get(1);
        RectF rect = new RectF(first.x, first.y, last.x, last.y);
        Matrix matrix = new Matrix();
        if (shapeModel.getMatrixValues() != null) {
            matrix.setValues(shapeModel.getMatrixValues().values);
        }
        matrix.postScale(renderScale, renderScale);
        return ShapeUtils.getTransformRect(new RectF(rect), matrix);
    }

    /**
     * With a zero angle the identity matrix is returned; otherwise it rotates by that angle about
     * the center of the unrotated rect.
     */
    private Matrix buildRotationMatrix(TransformRectF transformRectF) {
        Matrix matrix = new Matrix();
        if (transformRectF.angle != 0) {
            matrix.postRotate(transformRectF.angle, transformRectF.getOriginCenterX(), transformRectF.getOriginCenterY());
        }
        return matrix;
    }

    private float[] computeTrianglePoints(NewShapeModel shapeModel, float renderScale) {
        TouchPointList points = shapeModel.getPoints();
        // three vertices; the third mirrors the second one's x about the first one's x
        float[] result = new float[6];
        result[0] = points.get(0).x;
        result[1] = points.get(0).y;
        result[2] = points.get(1).x;
        result[3] = points.get(1).y;
        // With x0 = 100 and x1 = 150 the third vertex lands at x 50, giving an isosceles triangle
        // whose apex is the first point and whose base lies at the second point's y.
        result[4] = Math.abs(result[0] * 2 - result[2]);
        result[5] = result[3];
        // The shape matrix is applied first and the render scale second, so any translation in the
        // matrix is scaled too; swapping the order would leave offsets unscaled.
        Matrix matrix = buildMatrix(shapeModel);
        matrix.mapPoints(result);
        matrix = new Matrix();
        matrix.postScale(renderScale, renderScale);
        matrix.mapPoints(result);
        return result;
    }

    private float[] computeRectCorners(NewShapeModel shapeModel, float renderScale) {
        TouchPointList points = shapeModel.getPoints();
        // four corners spanned by the first two points
        float[] result = new float[8];
        // Corners run (x0,y0), (x1,y0), (x1,y1), (x0,y1) around the edge, so consecutive vertices
        // form the sides; points (10,20) and (50,80) give (10,20), (50,20), (50,80), (10,80).
        result[0] = points.get(0).x;
        result[1] = points.get(0).y;
        result[2] = points.get(1).x;
        result[3] = points.get(0).y;
        result[4] = points.get(1).x;
        result[5] = points.get(1).y;
        result[6] = points.get(0).x;
        result[7] = points.get(1).y;
        Matrix matrix = buildMatrix(shapeModel);
        matrix.mapPoints(result);
        matrix = new Matrix();
        matrix.postScale(renderScale, renderScale);
        matrix.mapPoints(result);
        return result;
    }

    /**
     * Returns x and y interleaved, two floats per point. Each point is mapped through the shape
     * matrix and then multiplied by renderScale, the same order used for the triangle and
     * rectangle.
     */
    private float[] computeScaledPoints(NewShapeModel shapeModel, float renderScale) {
        TouchPointList points = shapeModel.getPoints();
        Matrix matrix = buildMatrix(shapeModel);
        float[] array = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            TouchPoint point = new TouchPoint(points.get(i));
            point.mapMatrix(matrix);
            array[i * 2] = point.getX() * renderScale;
            array[i * 2 + 1] = point.getY() * renderScale;
        }
        return array;
    }

    /**
     * Records the shape type, the raw matrix values and the model's untransformed points, so the
     * JSON holds the note-side geometry while the other arguments hold the scaled page geometry.
     */
    private String toExtraAttrJson(NewShapeModel shapeModel) {
        return JSONUtils.toJson(new ShapeExtraAttr()
                .setType(shapeModel.getShapeType())
                .setMatrixValues(getMatrixValueArray(shapeModel))
                .setPoints(shapeModel.getPoints().getPoints()));
    }

    /**
     * Scales a copy of the bounding rect so the model's own rect is left as is; the shape matrix
     * is not applied here, only the render scale.
     */
    private float[] computeScaledBoundingRect(NewShapeModel shapeModel, float renderScale) {
        RectF boundingRect = new RectF(shapeModel.getBoundingRect());
        RectUtils.scale(boundingRect, renderScale, renderScale);
        return rectToArray(boundingRect);
    }

    /**
     * Order is left, top, right, bottom, as received by each native write call's rect arguments
     * above.
     */
    private float[] rectToArray(RectF rect) {
        float[] rectF = new float[4];
        rectF[0] = rect.left;
        rectF[1] = rect.top;
        rectF[2] = rect.right;
        rectF[3] = rect.bottom;
        return rectF;
    }

    @Nullable
    private float[] getMatrixValueArray(NewShapeModel shapeModel) {
        return shapeModel.getMatrixValues() == null ? null : shapeModel.getMatrixValues().values;
    }

    @NonNull
    private Matrix buildMatrix(NewShapeModel shapeModel) {
        Matrix matrix = new Matrix();
        float[] values = getMatrixValueArray(shapeModel);
        if (values == null) {
            return matrix;
        }
        matrix.setValues(values);
        return matrix;
    }

    /**
     * The map is consulted only for removed shapes, to check that the shape's page is a known key
     * before deleting it.
     */
    public EmbeddedShapeModel setPageIdMap(Map<String, Integer> pageIdMap) {
        this.pageIdMap = pageIdMap;
        return this;
    }

    public EmbeddedShapeModel setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public EmbeddedShapeModel setRenderScale(float renderScale) {
        this.renderScale = renderScale;
        return this;
    }

    public EmbeddedShapeModel setShapeModel(NewShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        return this;
    }

    /**
     * shapeModel must be set first, or getStatus throws a NullPointerException. A removed shape is
     * deleted only when its page unique id is a key of pageIdMap, yet true is reported either way.
     * Any other shape counts as embedded only if its draw method returned true.
     */
    public boolean embedded() {
        // status 1: the shape is removed from the page instead of being written
        if (shapeModel.getStatus() == ShapeStatus.REMOVED) {
            if (pageIdMap != null
                    && pageIdMap.containsKey(shapeModel.getPageUniqueId())) {
                pdfNative.removeShape(pageIndex, shapeModel.getShapeUniqueId());
            }
            isEmbedded = true;
        } else {
            if (renderShape(pdfNative, pageIndex, shapeModel, renderScale)) {
                isEmbedded = true;
            }
        }
        return isEmbedded;
    }
}
