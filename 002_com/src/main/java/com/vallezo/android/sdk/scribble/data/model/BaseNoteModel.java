package com.vallezo.android.sdk.scribble.data.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * Row id and save times shared by the note tables.
 */
public class BaseNoteModel extends BaseModel {

    private long id;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Stamps the time of this save as updatedAt, and as createdAt on the first save.
     */
    public void beforeSave() {
        Date now = new Date();
        if (createdAt == null) {
            createdAt = now;
        }
        updatedAt = now;
    }

    public boolean hasValidId() {
        return id > 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
