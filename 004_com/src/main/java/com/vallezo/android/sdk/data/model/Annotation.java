/*
 * Holds one reading annotation on top of BaseData: the quoted text, start and end positions both
 * as strings and as ints, earlier positions, note, page, chapter, color, shape and a list of
 * rectangles.
 */
package com.vallezo.android.sdk.data.model;

import java.util.List;

public class Annotation extends BaseData {

    public String quote;
    public String startPosition;
    public String endPosition;
    public int startPositionInt;
    public int endPositionInt;
    public String note;
    public String linkNote;
    public String application;
    public String position;
    public int pageNumber;
    public String oldStartPosition;
    public String oldEndPosition;
    public int positionType;
    public int color;
    public int shape;
    public String chapter;
    public String uuid;

    /**
     * An untyped list reached through its own getter and setter, unlike the public fields above.
     */
    private List rectangles;

    public List getRectangles() {
        return rectangles;
    }

    public void setRectangles(List rectangles) {
        this.rectangles = rectangles;
    }
}
