/*
 * Recognition output for one group of shapes on a page: the chosen text, the other candidates, the
 * area it covers and its language, with a placeId and an editText kept beside them. It has plain
 * fields only, and inherits the page and group keys from HWRBaseModel.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.graphics.RectF;

import java.util.List;

/**
 * A handwriting recognition result of one shape group on a page.
 */
public class HWRDataModel extends HWRBaseModel {

    private String hwrResult;
    /**
     * Kept by reference, because the setter stores the caller's list as given, so later changes to
     * that list show through here.
     */
    private List<String> candidates;
    /**
     * RectF is mutable and also stored by reference.
     */
    private RectF boundingRect;
    private String lang;
    private String placeId;
    private String editText;

    public String getHwrResult() {
        return hwrResult;
    }

    public void setHwrResult(String hwrResult) {
        this.hwrResult = hwrResult;
    }

    public List<String> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<String> candidates) {
        this.candidates = candidates;
    }

    public RectF getBoundingRect() {
        return boundingRect;
    }

    public void setBoundingRect(RectF boundingRect) {
        this.boundingRect = boundingRect;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }
}
