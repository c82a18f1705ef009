/*
 * Holds an id string, a count and an update time as plain fields with getters and setters. The
 * ALIAS_NAME constants spell the field names exactly, so query column aliases written with them
 * line up with these fields.
 */
package com.vallezo.android.sdk.data.model;

import java.util.Date;

public class BookAnnotationCount {

    String idString;

    int count;

    Date updatedAt;

    public String getIdString() {
        return idString;
    }

    public void setIdString(String idString) {
        this.idString = idString;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "BookAnnotationCount{" +
                "idString='" + idString + '\'' +
                ", count=" + count +
                ", updatedAt=" + updatedAt +
                '}';
    }

    public static final String ALIAS_NAME_ID_STRING = "idString";
    public static final String ALIAS_NAME_COUNT = "count";
    public static final String ALIAS_NAME_UPDATED_AT = "updatedAt";

}
