/*
 * Plain bean, not a BaseData. It pairs a statistics event's id, path, name, md5 and event time
 * with a hideRecord flag and a nested BookMetadataBean, each behind a getter and setter.
 */
package com.vallezo.android.sdk.data.model.statistics;

public class StatisticsDataBean {

    private int id;
    private boolean hideRecord;
    private String path;
    private String name;
    private String md5;
    /**
     * A long that is 0 until set; no unit is fixed here.
     */
    private long eventTime;
    /**
     * Null until setBookMetadataBean is called.
     */
    private BookMetadataBean bookMetadataBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This getter uses the get prefix rather than is, even though hideRecord is a boolean.
     */
    public boolean getHideRecord() {
        return hideRecord;
    }

    public void setHideRecord(boolean hideRecord) {
        this.hideRecord = hideRecord;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public BookMetadataBean getBookMetadataBean() {
        return bookMetadataBean;
    }

    public void setBookMetadataBean(BookMetadataBean bookMetadataBean) {
        this.bookMetadataBean = bookMetadataBean;
    }
}
