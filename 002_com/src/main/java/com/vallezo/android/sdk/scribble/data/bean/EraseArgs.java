/*
 * Holds the settings for one erase pass as a fluent bean whose setters return this, so callers can
 * chain them. It carries the shapes to erase, the partial and whole eraser tracks, the display
 * switches and the eraser size values. Its two point helpers turn track points into canvas points
 * through the matrix of a RenderContext.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.List;

public class EraseArgs {

    public List<Shape> eraseShapes;
    public TouchPointList partEraseTrackPoints;
    public TouchPointList wholeEraseTrackPoints;
    public boolean fixShape;
    /**
     * Starts at 1.0f, so the scale has no effect until a caller sets it.
     */
    public float normalizeScale = 1.0f;
    /**
     * The default is read from NoteModel once, when the object is built, so a later change to that
     * default does not reach instances that already exist.
     */
    public float drawRadius = NoteModel.getDefaultEraserRadius();
    public boolean showEraseCircle;
    public boolean showEraseLine;
    public boolean filterEraseOverShape;

    public EraseArgs setPartEraseTrackPoints(TouchPointList partEraseTrackPoints) {
        this.partEraseTrackPoints = partEraseTrackPoints;
        return this;
    }

    public EraseArgs setWholeEraseTrackPoints(TouchPointList wholeEraseTrackPoints) {
        this.wholeEraseTrackPoints = wholeEraseTrackPoints;
        return this;
    }

    public EraseArgs setFixShape(boolean fixShape) {
        this.fixShape = fixShape;
        return this;
    }

    public EraseArgs setEraseShapes(List<Shape> eraseShapes) {
        this.eraseShapes = eraseShapes;
        return this;
    }

    public EraseArgs setNormalizeScale(float normalizeScale) {
        this.normalizeScale = normalizeScale;
        return this;
    }

    public EraseArgs setDrawRadius(float drawRadius) {
        this.drawRadius = drawRadius;
        return this;
    }

    public EraseArgs setShowEraseCircle(boolean showEraseCircle) {
        this.showEraseCircle = showEraseCircle;
        return this;
    }

    public EraseArgs setShowEraseLine(boolean showEraseLine) {
        this.showEraseLine = showEraseLine;
        return this;
    }

    public EraseArgs setFilterEraseOverShape(boolean filterEraseOverShape) {
        this.filterEraseOverShape = filterEraseOverShape;
        return this;
    }

    /**
     * Applies context.matrix to a new TouchPoint built from the argument, not to the argument
     * itself, so the caller's track point keeps its screen coordinates.
     */
    public TouchPoint matrixPoint(TouchPoint touchPoint, RenderContext context) {
        TouchPoint eraserPoint = new TouchPoint(touchPoint);
        eraserPoint.applyMatrix(context.matrix);
        return eraserPoint;
    }

    /**
     * Uses the last point of partEraseTrackPoints as the current eraser position. The list must be
     * set and hold at least one point, because the index is size minus one.
     */
    public TouchPoint getErasePoint(RenderContext context) {
        return matrixPoint(partEraseTrackPoints.get(partEraseTrackPoints.size() - 1), context);
    }

    public int getEraserType() {
        return eraserType;
    }

    public EraseArgs setEraserType(int eraserType) {
        this.eraserType = eraserType;
        return this;
    }

    /**
     * Unlike the public fields above, these two fields are private and are reached only through
     * their getters and setters.
     */
    private int eraserType;
    private float eraserWidth;

    public float getEraserWidth() {
        return eraserWidth;
    }

    public EraseArgs setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
        return this;
    }
}
