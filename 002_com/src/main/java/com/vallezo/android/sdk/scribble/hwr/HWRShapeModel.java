/*
 * A shape's data as the handwriting recognition side stores it: two int type codes, its touch
 * points, the values of its transform matrix, a text style and a colour. The page and group keys
 * come from HWRBaseModel. It has getters and setters only, with no conversion to or from a
 * drawable shape.
 */
package com.vallezo.android.sdk.scribble.hwr;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.MatrixValues;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;

/**
 * A shape of a page as handwriting recognition keeps it.
 */
public class HWRShapeModel extends HWRBaseModel {

    /**
     * Two separate int codes; neither value is checked or limited here.
     */
    private int hwrShapeType;
    private int hwrType;
    /**
     * The point list and the other object fields are stored by reference, not copied.
     */
    private TouchPointList points;
    private MatrixValues matrixValues;
    private ShapeTextStyle textStyle;
    /**
     * No default value, so it reads 0 until set.
     */
    private int color;

    public int getHwrShapeType() {
        return hwrShapeType;
    }

    public void setHwrShapeType(int hwrShapeType) {
        this.hwrShapeType = hwrShapeType;
    }

    public int getHwrType() {
        return hwrType;
    }

    public void setHwrType(int hwrType) {
        this.hwrType = hwrType;
    }

    public TouchPointList getPoints() {
        return points;
    }

    public void setPoints(TouchPointList points) {
        this.points = points;
    }

    public MatrixValues getMatrixValues() {
        return matrixValues;
    }

    public void setMatrixValues(MatrixValues matrixValues) {
        this.matrixValues = matrixValues;
    }

    public ShapeTextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(ShapeTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
