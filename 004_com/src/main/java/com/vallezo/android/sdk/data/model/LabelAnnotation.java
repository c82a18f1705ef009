/*
 * Deprecated note pinned to a label at a page and anchor point. create copies the label's id and
 * path once, so later changes to that label are not reflected here. Setters return this for
 * chaining, and -1 marks a page or label not yet assigned.
 */
package com.vallezo.android.sdk.data.model;

import android.graphics.PointF;

@Deprecated
public class LabelAnnotation extends BaseData {

    static public LabelAnnotation create(Label label) {
        LabelAnnotation annotation = new LabelAnnotation();
        annotation.setLabelId(label.getId()).setLabelPath(label.getPath());
        return annotation;
    }

    public String getNote() {
        return note;
    }

    public LabelAnnotation setNote(String note) {
        this.note = note;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public LabelAnnotation setPosition(String position) {
        this.position = position;
        return this;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public LabelAnnotation setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }

    /**
     * Keeps the caller's PointF reference, so mutating that point later moves this anchor too.
     */
    public LabelAnnotation setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public long getLabelId() {
        return labelId;
    }

    public LabelAnnotation setLabelId(long labelId) {
        this.labelId = labelId;
        return this;
    }

    public String getLabelPath() {
        return labelPath;
    }

    public LabelAnnotation setLabelPath(String labelPath) {
        this.labelPath = labelPath;
        return this;
    }

    String note = null;

    String position = null;

    /**
     * -1 until a page is set.
     */
    int pageNumber = -1;

    PointF anchor;

    /**
     * Stays -1 unless set directly or through create.
     */
    long labelId = -1;

    String labelPath = "";

}
