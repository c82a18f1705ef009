/*
 * Records the reading of one book: its id and md5, name and path, a flag to hide the record, begin
 * and end times and the time spent reading.
 */
package com.vallezo.android.sdk.data.model;

import java.util.Date;

public class Book {

    private long id;
    private String md5;
    private String name;
    private String path;
    private boolean hideRecord;
    /**
     * Only written here: begin has a setter but no getter, unlike end.
     */
    private Date begin;
    private Date end;
    /**
     * Also only written here, through setReadingTime; this class fixes no unit for the value.
     */
    private long readingTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getHideRecord() {
        return hideRecord;
    }

    public void setHideRecord(boolean hideRecord) {
        this.hideRecord = hideRecord;
    }

    public void setBegin(Date begin) {
        this.begin = begin;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setReadingTime(long readingTime) {
        this.readingTime = readingTime;
    }
}
