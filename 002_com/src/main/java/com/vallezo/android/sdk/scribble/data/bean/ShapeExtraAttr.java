/*
 * Fluent bean carrying extra shape attributes: a type code, a list of points, raw matrix values
 * and a paint style. paintStyle starts at 1, and the other fields start empty until set.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import com.vallezo.android.sdk.pen.data.TouchPoint;

import java.util.List;

public class ShapeExtraAttr {
    public int type;
    public List<TouchPoint> points;
    public float[] matrixValues;
    public int paintStyle = 1;

    public ShapeExtraAttr setType(int type) {
        this.type = type;
        return this;
    }

    public ShapeExtraAttr setPoints(List<TouchPoint> points) {
        this.points = points;
        return this;
    }

    public ShapeExtraAttr setMatrixValues(float[] matrixValues) {
        this.matrixValues = matrixValues;
        return this;
    }

    public ShapeExtraAttr setPaintStyle(int paintStyle) {
        this.paintStyle = paintStyle;
        return this;
    }
}
