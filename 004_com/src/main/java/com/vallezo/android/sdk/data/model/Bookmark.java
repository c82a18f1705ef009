/*
 * Holds one bookmark on top of BaseData: title, quote, owning application, position as a string
 * and as an int, page number and an earlier position. positionType is a public field while the
 * rest go through accessors.
 */
package com.vallezo.android.sdk.data.model;

public class Bookmark extends BaseData {

    /**
     * Public, unlike the other fields, so callers read and write it directly.
     */
    public int positionType;

    private String title;
    private String quote;
    private String application;
    private String position;
    /**
     * Numeric form of the position; the setters don't keep it in step with the string form, so
     * callers set both.
     */
    private int positionInt;
    private int pageNumber;
    private String oldPosition;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPositionInt() {
        return positionInt;
    }

    public void setPositionInt(int positionInt) {
        this.positionInt = positionInt;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getOldPosition() {
        return oldPosition;
    }

    public void setOldPosition(String oldPosition) {
        this.oldPosition = oldPosition;
    }
}
