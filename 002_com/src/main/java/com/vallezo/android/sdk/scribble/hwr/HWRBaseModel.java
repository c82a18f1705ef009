/*
 * Abstract DBFlow model base for the handwriting recognition rows. It carries the keys that place
 * a row on a page and in a shape group, the two timestamps and a free-form extra-attributes
 * string. It has getters and setters only: nothing here creates the unique id or stamps the dates,
 * so a caller must set them before the row is saved.
 */
package com.vallezo.android.sdk.scribble.hwr;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * The columns that the HWRDataModel and HWRShapeModel rows share.
 */
public abstract class HWRBaseModel extends BaseModel {

    /**
     * Not generated here, so it stays null until setUniqueId is called.
     */
    private String uniqueId;
    private String groupId;
    private String pageUniqueId;
    private Date createdAt;
    private Date updatedAt;
    private String extraAttributes;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public void setPageUniqueId(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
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

    public String getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(String extraAttributes) {
        this.extraAttributes = extraAttributes;
    }
}
