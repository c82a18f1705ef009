/*
 * Declares what every note shape must provide. ShapeFactory reads these getters to build stored
 * models and uses the type code to rebuild shapes. ShapeUtils moves shapes through postConcat and
 * onScale, and rotates them with onPreRotate followed by onRotate.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.ShapeExtraAttributes;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;

import java.util.Date;

/**
 * A shape on a note page: its points in page coordinates, the matrix of its transforms, and how it
 * renders and hit-tests.
 */
public interface Shape {

    /**
     * ShapeFactory turns this code back into a concrete class when a model is loaded; a code it
     * does not list comes back as a plain BaseShape.
     */
    int getType();

    void render(RenderContext renderContext);

    void selectionRender(RenderContext renderContext);

    boolean hitTest(float x, float y, float radius);

    boolean hitTest(RenderContext renderContext, float x, float y, float radius);

    void clear();

    void postConcat(Matrix matrix);

    Matrix getMatrix();

    void onScale(float sx, float sy, RectF bound);

    /**
     * ShapeUtils.rotate calls this on each shape just before onRotate, with the same angle and
     * pivot.
     */
    void onPreRotate(float angle, PointF pivot);

    void onRotate(float angle, PointF pivot);

    RectF getOriginRect();

    RectF getBoundingRect();

    RectF getRawPointRect();

    void setRawPointRect(RectF rect);

    String getShapeUniqueId();

    String getDocumentUniqueId();

    String getPageUniqueId();

    String getSubPageName();

    String getGroupId();

    int getHwrType();

    String getPlaceId();

    void setPlaceId(String placeId);

    int getZorder();

    int getColor();

    float getStrokeWidth();

    TouchPointList getPoints();

    ShapeTextStyle getTextStyle();

    String getText();

    String getRenderText();

    ShapeExtraAttributes getShapeExtraAttributes();

    String getResourceId();

    boolean isTransparent();

    int getStatus();

    void setStatus(int status);

    void setSaved(boolean saved);

    Date getCreatedAt();

    Date getUpdatedAt();

    void updateShapeTime();
}
