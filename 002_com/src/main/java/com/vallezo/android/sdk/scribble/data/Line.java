package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.hwr.HWRLayoutConfig;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.BlockUtils;
import com.vallezo.android.sdk.utils.RectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Line with shapes.
 */
public class Line {

    /**
     * Kept sorted by the left edge of each shape's raw point rect after every addShape.
     */
    private List<Shape> shapes;
    /**
     * Bounding box of all the shapes; translate moves only this rect.
     */
    private RectF rect;
    private HWRLayoutConfig config;
    /**
     * Text of the shapes, built on the first getLineText and reused until clearLineText resets it.
     */
    private String lineText;

    public Line(final Shape shape, final HWRLayoutConfig config) {
        this.config = config;
        shapes = new ArrayList<>();
        shapes.add(shape);
        // copy the rect.
        rect = new RectF(shape.getRawPointRect());
    }

    private void sortShapes() {
        // Sorts ascending by left edge; Collections.sort is stable, so shapes with equal left
        // edges keep their insertion order.
        Collections.sort(shapes, new Comparator<Shape>() {

            public int compareShapes(final Shape shapeA, final Shape shapeB) {
                return Float.compare(shapeA.getRawPointRect().left, shapeB.getRawPointRect().left);
            }

            @Override
            public int compare(Shape shapeA, Shape shapeB) {
                return compareShapes(shapeA, shapeB);
            }
        });
    }

    public boolean addShape(final Shape shape) {
        RectF shapeRect = shape.getRawPointRect();
        shapes.add(shape);
        // The rect grows to cover the new shape and never shrinks here.
        getRect().union(shapeRect.left, shapeRect.top, shapeRect.right, shapeRect.bottom);
        sortShapes();
        return true;
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    public RectF getRect() {
        return rect;
    }

    public void translate(float dx, float dy) {
        RectUtils.translate(getRect(), dx, dy);
    }

    public String getLineText() {
        if (lineText != null) {
            return lineText;
        }
        lineText = BlockUtils.getShapeListText(shapes);
        return lineText;
    }

    /**
     * call this function before getLineText,
     * when you add/remove shapes on current Line.
     */
    public void clearLineText() {
        lineText = null;
    }
}
