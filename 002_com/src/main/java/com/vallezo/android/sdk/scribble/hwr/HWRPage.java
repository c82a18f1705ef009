/*
 * A note page whose shapes are rebuilt from, and stored as, pairs of handwriting shape rows and
 * recognised-text data rows via HWRModelProvider. loadPage pairs each stored shape with the data
 * row of its group. savePage writes the inherited new-shape map and deletes rows for the
 * removed-shape map, clearing both maps only after both saves succeed. The other methods query or
 * edit the in-memory shape list by HWR type and manage the placeId that links text shapes to
 * placement shapes.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.shape.ShapeFactory;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HWRPage extends NotePage {

    /**
     * Returns the first data row whose groupId equals the shape's. It returns null when the list
     * is empty, the shape has no groupId or nothing matches; the shape is then built without
     * recognised data.
     */
    @Nullable
    private HWRDataModel findDataModelForShape(List<HWRDataModel> hwrDataModels, HWRShapeModel shapeModel) {
        if (hwrDataModels == null || hwrDataModels.isEmpty()) {
            return null;
        }
        for (HWRDataModel hwrDataModel : hwrDataModels) {
            if (shapeModel.getGroupId() != null && shapeModel.getGroupId().equals(hwrDataModel.getGroupId())) {
                return hwrDataModel;
            }
        }
        return null;
    }

    @Override
    public void loadPage(@Nullable Context context) {
        // Unloading first keeps a reload from appending a second copy of every shape to the list.
        unloadPage();
        final List<HWRShapeModel> shapeModels = HWRModelProvider.loadHWRShapeList(getPageUniqueId());
        final List<HWRDataModel> hwrDataModels = HWRModelProvider.loadHWRDataList(getPageUniqueId());
        for (HWRShapeModel model : shapeModels) {
            getShapeList().add(ShapeFactory.shapeFromHWRModel(model, findDataModelForShape(hwrDataModels, model)));
        }
        setLoaded(true);
    }

    @Override
    public boolean savePage(Context context) {
        // Each newly added shape yields one shape row and one data row.
        final List<HWRShapeModel> shapeModels = new ArrayList<>();
        final List<HWRDataModel> hwrDataModels = new ArrayList<>();
        for (Map.Entry<String, Shape> entry : getNewAddedShapeMap().entrySet()) {
            Shape shape = entry.getValue();
            shapeModels.add(ShapeFactory.hwrShapeModelFromShape(shape));
            hwrDataModels.add(ShapeFactory.hwrDataModelFromShape(shape));
        }
        // Shape rows are committed before data rows. If either save fails, the method returns with
        // both change maps untouched, so the shapes stay unsaved and the removals stay pending.
        // Shape rows that were already committed remain in the database.
        if (shapeModels.size() > 0) {
            if (!HWRModelProvider.saveHWRShapeList(shapeModels)) {
                return false;
            }
        }
        if (hwrDataModels.size() > 0) {
            if (!HWRModelProvider.saveHWRDataList(hwrDataModels)) {
                return false;
            }
        }
        for (Map.Entry<String, Shape> entry : getNewAddedShapeMap().entrySet()) {
            entry.getValue().setSaved(true);
        }
        shapeModels.clear();
        hwrDataModels.clear();

        // The removed map's key is taken as the shape's unique id. Group ids are collected without
        // duplicates because several shapes can share one group, and data rows are then deleted
        // per group.
        List<String> removeUniqueIdList = new ArrayList<>();
        List<String> removeGroupIdList = new ArrayList<>();
        for (Map.Entry<String, Shape> entry : getRemovedShapeMap().entrySet()) {
            removeUniqueIdList.add(entry.getKey());
            Shape shape = entry.getValue();
            String groupId = shape.getGroupId();
            if (!removeGroupIdList.contains(groupId)) {
                removeGroupIdList.add(groupId);
            }
        }
        HWRModelProvider.removeHWRShapeModel(context, removeUniqueIdList);
        HWRModelProvider.removeHWRDataModel(context, removeGroupIdList);

        clearNewAddedShapeMap();
        clearRemovedShapeMap();
        return true;
    }

    /**
     * Returns the first shape of page-text type, or null when the page has none.
     */
    @Nullable
    public Shape getHWRPageText() {
        for (Shape shape : getShapeList()) {
            if (shape.getHwrType() == HWRType.HWR_TYPE_PAGE_TEXT) {
                return shape;
            }
        }
        return null;
    }

    public void removePlacementShapes() {
        List<Shape> removeShapeList = new ArrayList<>();
        for (Shape shape : getShapeList()) {
            if (shape.getHwrType() == HWRType.HWR_TYPE_PLACEMENT) {
                removeShapeList.add(shape);
            }
        }
        removeShapeList(removeShapeList);
    }

    @NonNull
    public List<Shape> getHWRTextShapes() {
        final List<Shape> hwrTextShapes = new ArrayList<>();
        for (Shape shape : getShapeList()) {
            if (shape.getHwrType() == HWRType.HWR_TYPE_TEXT) {
                hwrTextShapes.add(shape);
            }
        }
        return hwrTextShapes;
    }

    @NonNull
    public List<Shape> getHWRPlacementShapes() {
        final List<Shape> hwrPlacementShapes = new ArrayList<>();
        for (Shape shape : getShapeList()) {
            if (shape.getHwrType() == HWRType.HWR_TYPE_PLACEMENT) {
                hwrPlacementShapes.add(shape);
            }
        }
        return hwrPlacementShapes;
    }

    public void setShapePlaceId(String shapeUniqueId, String placeId) {
        for (Shape shape : getShapeList()) {
            if (StringUtils.safelyEquals(shape.getShapeUniqueId(), shapeUniqueId)) {
                shape.setPlaceId(placeId);
                break;
            }
        }
    }

    /**
     * Returns true when placement needs recomputing: either there are no text shapes at all, or
     * some text or placement shape lacks a placeId. It returns false only when every such shape
     * has one.
     */
    public boolean checkPlacementChange() {
        List<Shape> hwrTextShapes = getHWRTextShapes();
        if (hwrTextShapes.size() == 0) {
            return true;
        }
        for (Shape shape : hwrTextShapes) {
            if (StringUtils.isNullOrEmpty(shape.getPlaceId())) {
                return true;
            }
        }
        List<Shape> hwrPlacementShapes = getHWRPlacementShapes();
        for (Shape shape : hwrPlacementShapes) {
            if (StringUtils.isNullOrEmpty(shape.getPlaceId())) {
                return true;
            }
        }
        return false;
    }

    public void removeHWRShape(@Nullable Shape strokeShape) {
        if (strokeShape == null) {
            return;
        }
        // Removes all shapes that share the stroke's group, then unlinks the placement shapes
        // those removed shapes pointed to.
        List<Shape> hwrShapeList = removeShapesByGroupId(strokeShape.getGroupId());
        clearPlacemenShapePlaceId(hwrShapeList);
    }

    public void clearPlacemenShapePlaceId(@Nullable List<Shape> hwrShapeList) {
        if (hwrShapeList == null) {
            return;
        }
        for (Shape shape : hwrShapeList) {
            clearPlacemenShapePlaceId(shape.getPlaceId());
        }
    }

    /**
     * Unlinks every placement shape that carries this placeId and passes each cleared shape back
     * through addShape. A null or empty placeId returns at once without changing anything.
     */
    public void clearPlacemenShapePlaceId(String placeId) {
        if (StringUtils.isNullOrEmpty(placeId)) {
            return;
        }
        List<Shape> placeMentShapes = getHWRPlacementShapes();
        for (Shape shape : placeMentShapes) {
            if (StringUtils.safelyEquals(placeId, shape.getPlaceId())) {
                shape.setPlaceId(null);
                addShape(shape);
            }
        }
    }
}
