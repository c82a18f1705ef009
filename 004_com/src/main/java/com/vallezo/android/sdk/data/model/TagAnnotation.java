/*
 * Attaches a note, a position string, a page number and an anchor point to a tag. create copies
 * the tag's id and path at call time, so later changes to the tag are not reflected. The setters
 * return this so calls can be chained.
 */
package com.vallezo.android.sdk.data.model;

import android.graphics.PointF;

public class TagAnnotation extends BaseData {

    /**
     * Calls tag.getPath(), so the tag should already have its final id.
     */
    public static TagAnnotation create(final Tag tag) {
        TagAnnotation tagAnnotation = new TagAnnotation();
        tagAnnotation.setTagId(tag.getId()).setTagPath(tag.getPath());
        return tagAnnotation;
    }

    public String getNote() {
        return note;
    }

    public TagAnnotation setNote(String note) {
        this.note = note;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public TagAnnotation setPosition(String position) {
        this.position = position;
        return this;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public TagAnnotation setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public TagAnnotation setAnchor(final PointF anchor) {
        // Stores the PointF reference itself, so later changes to the caller's point also change
        // the annotation's anchor.
        this.anchor = anchor;
        return this;
    }

    public long getTagId() {
        return tagId;
    }

    public TagAnnotation setTagId(long tagId) {
        this.tagId = tagId;
        return this;
    }

    public String getTagPath() {
        return tagPath;
    }

    public TagAnnotation setTagPath(final String path) {
        tagPath = path;
        return this;
    }

    String note = null;
    String position = null;

    /**
     * -1 means no page has been set.
     */
    int pageNumber = -1;
    PointF anchor;

    /**
     * -1 and an empty path mean no tag has been attached, as when the annotation is not made
     * through create.
     */
    long tagId = -1;
    String tagPath = "";

}
