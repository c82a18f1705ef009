/*
 * Converts between live shapes and their stored forms: a type code picks the concrete shape class,
 * and the shared fields, points and matrix are copied across. Plain notes go through ShapeModel
 * and NewShapeModel. Handwriting-recognition strokes split into an HWRShapeModel for each stroke
 * and an HWRDataModel for each group, which holds the recognised text and place id. Matrices are
 * stored as nine-value arrays and rebuilt on load, with an identity matrix when none was saved.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Matrix;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.MatrixValues;
import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRShapeModel;

import java.util.Date;

/**
 * Turns stored models into shapes of the class their shape type names, and shapes back into
 * models.
 */
public class ShapeFactory {

    /**
     * Maps a stored type code to a fresh, empty shape; codes 3, 4 and 8 to 12, like any other
     * unlisted code, fall to the default. For example, type 5 yields a BrushScribbleShape and type
     * 9 a plain BaseShape.
     */
    private static BaseShape createShape(int type) {
        switch (type) {
            case 0:
                return new CircleShape();
            case 1:
                return new RectangleShape();
            case 2:
                return new NormalPencilShape();
            case 5:
                return new BrushScribbleShape();
            case 6:
                return new TextShape();
            case 7:
                return new LineShape();
            case 13:
                return new FormTextShape();
            case 14:
                return new EraseOverlayShape();
            case 15:
                return new MarkerScribbleShape();
            case 16:
                return new EditTextShape();
            case 17:
                return new PolygonShape();
            case 18:
                return new RhombusShape();
            case 19:
                return new ImageShape();
            case 20:
                return new AreaEraseShape();
            case 21:
                return new NeoBrushShape();
            case 22:
                return new CharcoalScribbleShape();
            case 23:
                return new AudioShape();
            default:
                return new BaseShape();
        }
    }

    /**
     * Returns an identity matrix when the model has no values or its values array is null, so
     * every loaded shape gets a non-null matrix.
     */
    private static Matrix toMatrix(@Nullable MatrixValues matrixValues) {
        Matrix matrix = new Matrix();
        if (matrixValues != null && matrixValues.values != null) {
            matrix.setValues(matrixValues.values);
        }
        return matrix;
    }

    /**
     * Copies all nine entries into a new array in Matrix's row-major order, so the stored values
     * do not follow later changes to the shape's matrix.
     */
    private static MatrixValues toMatrixValues(Matrix matrix) {
        MatrixValues matrixValues = new MatrixValues();
        matrixValues.values = new float[9];
        matrix.getValues(matrixValues.values);
        return matrixValues;
    }

    /**
     * Copies each shared field onto the new shape; a bounding rect stored in the model is not read
     * back.
     */
    public static Shape shapeFromModel(ShapeModel model) {
        BaseShape shape = createShape(model.getShapeType());
        shape.setShapeUniqueId(model.getShapeUniqueId());
        shape.setDocumentUniqueId(model.getDocumentUniqueId());
        shape.setPageUniqueId(model.getPageUniqueId());
        shape.setSubPageName(model.getSubPageName());
        shape.setGroupId(model.getGroupId());
        shape.setColor(model.getColor());
        shape.setStrokeWidth(model.getThickness());
        shape.setZorder(model.getZorder());
        shape.setTextStyle(model.getTextStyle());
        shape.setText(model.getText());
        shape.setShapeExtraAttributes(model.getExtraAttributesBean());
        shape.setCreatedAt(model.getCreatedAt());
        shape.setUpdatedAt(model.getUpdatedAt());
        // Only NewShapeModel carries a resource id and status, so other ShapeModel instances leave
        // those fields at the shape's defaults.
        if (model instanceof NewShapeModel) {
            shape.setResourceId(((NewShapeModel) model).getResourceId());
            shape.setStatus(((NewShapeModel) model).getStatus());
        }
        shape.setPoints(model.getPoints());
        shape.setMatrix(toMatrix(model.getMatrixValues()));
        return shape;
    }

    /**
     * Always builds a NewShapeModel, so the resource id and status are written and can be read
     * back by shapeFromModel; the bounding rect is taken from the shape at save time.
     */
    public static NewShapeModel modelFromShape(Shape shape) {
        NewShapeModel model = new NewShapeModel();
        model.setShapeUniqueId(shape.getShapeUniqueId());
        model.setDocumentUniqueId(shape.getDocumentUniqueId());
        model.setPageUniqueId(shape.getPageUniqueId());
        model.setSubPageName(shape.getSubPageName());
        model.setGroupId(shape.getGroupId());
        model.setShapeType(shape.getType());
        model.setColor(shape.getColor());
        model.setThickness(shape.getStrokeWidth());
        model.setZorder(shape.getZorder());
        model.setPoints(shape.getPoints());
        model.setBoundingRect(shape.getBoundingRect());
        model.setMatrixValues(toMatrixValues(shape.getMatrix()));
        model.setTextStyle(shape.getTextStyle());
        model.setText(shape.getText());
        model.setExtraAttributesBean(shape.getShapeExtraAttributes());
        model.setResourceId(shape.getResourceId());
        model.setStatus(shape.getStatus());
        model.setCreatedAt(shape.getCreatedAt());
        model.setUpdatedAt(shape.getUpdatedAt());
        return model;
    }

    /**
     * The recognised text and the place id come from the group's data, when there is one.
     */
    public static Shape shapeFromHWRModel(HWRShapeModel model, @Nullable HWRDataModel dataModel) {
        // The stroke's HWR shape type picks the class through the same createShape switch.
        BaseShape shape = createShape(model.getHwrShapeType());
        shape.setShapeUniqueId(model.getUniqueId());
        shape.setPageUniqueId(model.getPageUniqueId());
        shape.setGroupId(model.getGroupId());
        shape.setHwrType(model.getHwrType());
        shape.setColor(model.getColor());
        shape.setTextStyle(model.getTextStyle());
        shape.setCreatedAt(model.getCreatedAt());
        shape.setUpdatedAt(model.getUpdatedAt());
        // Without a data model, the shape's text and place id stay unset.
        if (dataModel != null) {
            shape.setText(dataModel.getHwrResult());
            shape.setPlaceId(dataModel.getPlaceId());
        }
        shape.setPoints(model.getPoints());
        shape.setMatrix(toMatrix(model.getMatrixValues()));
        return shape;
    }

    /**
     * Writes only the stroke: text and place id are left out here and go into the group row built
     * by hwrDataModelFromShape.
     */
    public static HWRShapeModel hwrShapeModelFromShape(Shape shape) {
        HWRShapeModel model = new HWRShapeModel();
        model.setUniqueId(shape.getShapeUniqueId());
        model.setPageUniqueId(shape.getPageUniqueId());
        model.setGroupId(shape.getGroupId());
        // The shape's type code is stored as the HWR shape type, which shapeFromHWRModel later
        // passes back to createShape.
        model.setHwrShapeType(shape.getType());
        model.setHwrType(shape.getHwrType());
        model.setColor(shape.getColor());
        model.setPoints(shape.getPoints());
        model.setMatrixValues(toMatrixValues(shape.getMatrix()));
        model.setTextStyle(shape.getTextStyle());
        model.setCreatedAt(shape.getCreatedAt());
        model.setUpdatedAt(shape.getUpdatedAt());
        return model;
    }

    /**
     * One data row per group, so the group id is also the row's unique id.
     */
    public static HWRDataModel hwrDataModelFromShape(Shape shape) {
        HWRDataModel model = new HWRDataModel();
        model.setUniqueId(shape.getGroupId());
        model.setGroupId(shape.getGroupId());
        model.setPageUniqueId(shape.getPageUniqueId());
        model.setHwrResult(shape.getText());
        model.setPlaceId(shape.getPlaceId());
        model.setBoundingRect(shape.getBoundingRect());
        model.setCreatedAt(shape.getCreatedAt());
        // Only the update time is new; the creation time is carried over from the shape.
        model.setUpdatedAt(new Date());
        return model;
    }
}
