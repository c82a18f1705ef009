/*
 * DBFlow table row for a shape in NewShapeDatabase, built on ShapeModel and adding a resource id
 * and an integer status column. It is the type that NewShapeDataProvider queries, saves and
 * deletes.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = NewShapeDatabase.class)
public class NewShapeModel extends ShapeModel {

    public NewShapeModel() {
    }

    /**
     * Copies the ShapeModel fields listed below; resourceId stays null and status stays 0 because
     * the source has neither.
     */
    public NewShapeModel(ShapeModel shape) {
        setShapeUniqueId(shape.getShapeUniqueId());
        setCreatedAt(shape.getCreatedAt());
        setUpdatedAt(shape.getUpdatedAt());
        setDocumentUniqueId(shape.getDocumentUniqueId());
        setPageUniqueId(shape.getPageUniqueId());
        setSubPageName(shape.getSubPageName());
        setAppId(shape.getAppId());
        setPageOriginWidth(shape.getPageOriginWidth());
        setPageOriginHeight(shape.getPageOriginHeight());
        setColor(shape.getColor());
        setThickness(shape.getThickness());
        setZorder(shape.getZorder());
        setPoints(shape.getPoints());
        setBoundingRect(shape.getBoundingRect());
        setShapeType(shape.getShapeType());
        setExtraAttributesBean(shape.getExtraAttributesBean());
        setGroupId(shape.getGroupId());
        setLayoutType(shape.getLayoutType());
        setOrientation(shape.getOrientation());
        setRotationPointXCoordinate(shape.getRotationPointXCoordinate());
        setRotationPointYCoordinate(shape.getRotationPointYCoordinate());
        setMatrixValues(shape.getMatrixValues());
        setTextStyle(shape.getTextStyle());
    }

    @Column
    String resourceId;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Defaults to 0; the provider's status filters compare against this column, e.g.
     * loadAudioShapeList keeps only ShapeStatus.ENABLED.
     */
    @Column
    int status = 0;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "documentUniqueId:" + getDocumentUniqueId() + ","
                + "shapeUniqueId:" + getShapeUniqueId() + ","
                + "type:" + getShapeType() + ","
                + "status:" + getStatus();
    }
}
