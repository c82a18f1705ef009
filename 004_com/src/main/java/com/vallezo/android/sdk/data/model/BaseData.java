/*
 * Base of the stored models, holding a numeric id, guid, string id and creation and update times.
 * save stamps the times through beforeSave before handing the write to DBFlow.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class BaseData extends BaseModel {

    private long id;
    private String guid;
    private String idString;
    private Date createdAt;
    private Date updatedAt;

    /**
     * False for null and for any id of zero or below, so a model still holding the default id 0 is
     * not valid.
     */
    public static boolean isValid(BaseData data) {
        return data != null && data.hasValidId();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getIdString() {
        return idString;
    }

    public void setIdString(String idString) {
        this.idString = idString;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean hasValidId() {
        return id > 0;
    }

    /**
     * Sets createdAt only while it is still null, then sets updatedAt to the same instant, so a
     * first save gives equal times and later saves move only updatedAt.
     */
    public void beforeSave() {
        Date now = new Date();
        if (createdAt == null) {
            createdAt = now;
        }
        updatedAt = now;
    }

    @Override
    public boolean save() {
        // Runs first so the stamped times are part of the row DBFlow writes.
        beforeSave();
        return super.save();
    }
}
