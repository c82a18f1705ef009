/*
 * Maps one stored shape to a DBFlow row. Each column is a package-visible field with a plain
 * getter and setter. Structured values, the touch points, matrix, text style and bounding rect,
 * are held as objects. extraAttributes is the one column with a typed bean view, which goes
 * through JSON on each read and write.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * One stored shape (stroke, text, image...) of a page. NewShapeModel adds its own columns to these.
 */
public class ShapeModel extends BaseModel {

    /**
     * Row id; the shape's own identity is shapeUniqueId, which is the key NotePage uses for its
     * pending maps.
     */
    long id;
    String shapeUniqueId;
    Date createdAt;
    Date updatedAt;
    /**
     * The document id, page id and sub-page name together say which page a row belongs to;
     * NotePage passes all three when it loads shapes.
     */
    String documentUniqueId;
    String pageUniqueId;
    String subPageName;
    String appId;
    /**
     * The page size is kept as ints here, while NoteModel keeps its own page origin sizes as
     * floats.
     */
    int pageOriginWidth;
    int pageOriginHeight;
    int color;
    float thickness;
    int zorder;
    /**
     * Field types such as these need type converters to be stored; only the Boolean and Date
     * converters are registered in NotedataGeneratedDatabaseHolder.
     */
    TouchPointList points;
    RectF boundingRect;
    /**
     * Per the MatrixValues class comment, its values array holds the nine matrix values as JSON.
     */
    MatrixValues matrixValues;
    ShapeTextStyle textStyle;
    String text;
    int shapeType;
    /**
     * Raw JSON text; callers that want fields should go through getExtraAttributesBean and
     * setExtraAttributesBean.
     */
    String extraAttributes;
    String groupId;
    int layoutType;
    float orientation;
    /**
     * The rotation point is kept as two separate float columns, not as one object.
     */
    float rotationPointXCoordinate;
    float rotationPointYCoordinate;

    public String getShapeUniqueId() {
        return shapeUniqueId;
    }

    public void setShapeUniqueId(String shapeUniqueId) {
        this.shapeUniqueId = shapeUniqueId;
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

    public String getDocumentUniqueId() {
        return documentUniqueId;
    }

    public void setDocumentUniqueId(String documentUniqueId) {
        this.documentUniqueId = documentUniqueId;
    }

    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public void setPageUniqueId(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
    }

    public String getSubPageName() {
        return subPageName;
    }

    public void setSubPageName(String subPageName) {
        this.subPageName = subPageName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getPageOriginWidth() {
        return pageOriginWidth;
    }

    public void setPageOriginWidth(int pageOriginWidth) {
        this.pageOriginWidth = pageOriginWidth;
    }

    public int getPageOriginHeight() {
        return pageOriginHeight;
    }

    public void setPageOriginHeight(int pageOriginHeight) {
        this.pageOriginHeight = pageOriginHeight;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getThickness() {
        return thickness;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public int getZorder() {
        return zorder;
    }

    public void setZorder(int zorder) {
        this.zorder = zorder;
    }

    public TouchPointList getPoints() {
        return points;
    }

    public void setPoints(TouchPointList points) {
        this.points = points;
    }

    public RectF getBoundingRect() {
        return boundingRect;
    }

    public void setBoundingRect(RectF boundingRect) {
        this.boundingRect = boundingRect;
    }

    public MatrixValues getMatrixValues() {
        return matrixValues;
    }

    public void setMatrixValues(MatrixValues matrixValues) {
        this.matrixValues = matrixValues;
    }

    public ShapeTextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(ShapeTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public float getOrientation() {
        return orientation;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public float getRotationPointXCoordinate() {
        return rotationPointXCoordinate;
    }

    public void setRotationPointXCoordinate(float rotationPointXCoordinate) {
        this.rotationPointXCoordinate = rotationPointXCoordinate;
    }

    public float getRotationPointYCoordinate() {
        return rotationPointYCoordinate;
    }

    public void setRotationPointYCoordinate(float rotationPointYCoordinate) {
        this.rotationPointYCoordinate = rotationPointYCoordinate;
    }

    /**
     * extraAttributes holds the bean as JSON.
     */
    public ShapeExtraAttributes getExtraAttributesBean() {
        // A null column gives a null bean. Otherwise each call parses a fresh object, so changes
        // to the returned bean are not stored until it is passed back to setExtraAttributesBean.
        return extraAttributes == null ? null : JSONUtils.parseObject(extraAttributes, ShapeExtraAttributes.class);
    }

    public void setExtraAttributesBean(ShapeExtraAttributes bean) {
        // A null bean clears the column to null rather than writing a JSON null.
        extraAttributes = bean == null ? null : JSONUtils.toJson(bean);
    }
}
