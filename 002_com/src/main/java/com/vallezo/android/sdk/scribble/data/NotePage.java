/*
 * Keeps one page's in-memory shapes together with two pending-change maps that say what the next
 * save must write. putShape and takeShape are the only places that move a shape between shapeList
 * and those maps, so every add or remove path ends in one of them. loadPage resets the page and
 * reads its enabled shapes through NewShapeDataProvider. savePage turns the pending maps into
 * models with ENABLED or REMOVED status, writes them in one call, then clears the maps.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.shape.ShapeFactory;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shapes of one page of a note, with the shapes added and removed since the last save, keyed
 * by shape unique id. Edits made with addToHistory true are recorded in the page's
 * UndoRedoManager under the action names NotePageUndoRedoManager replays.
 */
public class NotePage {

    private String documentUniqueId;
    private String pageUniqueId;
    private String subPageName;
    /**
     * Starts as an empty PageInfo, so getPageInfo is non-null unless setPageInfo is given null.
     */
    private PageInfo pageInfo = new PageInfo();
    private List<Shape> shapeList = new ArrayList<>();
    /**
     * Insertion-ordered maps keyed by shape unique id, so savePage writes shapes in edit order. A
     * later put for the same id replaces the earlier entry.
     */
    private Map<String, Shape> newAddedShapeMap = new LinkedHashMap<>();
    private Map<String, Shape> removedShapeMap = new LinkedHashMap<>();
    private UndoRedoManager undoRedoManager = new UndoRedoManager();
    /**
     * Only ensurePageLoaded reads this flag. loadPage sets it and unloadPage clears it.
     */
    private boolean loaded;

    public NotePage() {
    }

    public NotePage(String documentUniqueId, String pageUniqueId, @Nullable String subPageName) {
        this.documentUniqueId = documentUniqueId;
        this.pageUniqueId = pageUniqueId;
        this.subPageName = subPageName;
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

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public UndoRedoManager getUndoRedoManager() {
        return undoRedoManager;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Loads the page once; loadPage is the one of the page's own class.
     */
    public void ensurePageLoaded(@Nullable Context context) {
        // On the first call loaded is false and the page is read; later calls do nothing until
        // unloadPage or setLoaded(false) resets the flag.
        if (!loaded) {
            loadPage(context);
        }
    }

    /**
     * Reads the page's enabled shapes, oldest update first.
     */
    public void loadPage(@Nullable Context context) {
        // Clearing first also drops the pending added and removed maps, so edits not yet saved are
        // lost when a page is reloaded.
        unloadPage();
        for (NewShapeModel model : NewShapeDataProvider.loadShapeList(context, documentUniqueId, pageUniqueId, subPageName, ShapeStatus.ENABLED)) {
            shapeList.add(ShapeFactory.shapeFromModel(model));
        }
        setLoaded(true);
    }

    /**
     * Writes the added shapes and marks the removed ones as removed, each replacing its stored row.
     */
    public boolean savePage(Context context) {
        // Added shapes are collected first and removed ones after, and all of them go into one
        // updateShapeList call.
        List<NewShapeModel> models = new ArrayList<>();
        for (Shape shape : newAddedShapeMap.values()) {
            NewShapeModel model = ShapeFactory.modelFromShape(shape);
            model.setStatus(ShapeStatus.ENABLED);
            models.add(model);
        }
        for (Shape shape : removedShapeMap.values()) {
            NewShapeModel model = ShapeFactory.modelFromShape(shape);
            model.setStatus(ShapeStatus.REMOVED);
            models.add(model);
        }
        NewShapeDataProvider.updateShapeList(context, models);
        // Only the added shapes are flagged as saved; removed shapes are written with REMOVED
        // status but not flagged.
        for (Shape shape : newAddedShapeMap.values()) {
            shape.setSaved(true);
        }
        // Cleared only after the write, so the same changes are not sent again by the next save.
        clearNewAddedShapeMap();
        clearRemovedShapeMap();
        // Returns true in every case; the result carries no outcome from the write.
        return true;
    }

    public void unloadPage() {
        shapeList.clear();
        clearNewAddedShapeMap();
        clearRemovedShapeMap();
        setLoaded(false);
    }

    public List<Shape> getShapeList() {
        return shapeList;
    }

    public void addShape(Shape shape) {
        addShape(shape, false);
    }

    /**
     * A shape already on the page is not added twice, only marked for saving.
     */
    public void addShape(Shape shape, boolean addToHistory) {
        // putShape also pulls the shape out of the removed map. Re-adding a removed shape before a
        // save therefore writes it once, as ENABLED.
        putShape(shape);
        if (addToHistory) {
            // Copies the singleton list into an ArrayList, so the action holds a mutable list of
            // its own.
            undoRedoManager.addToHistory(new UndoRedoManager.Action("addShape", new ArrayList<>(Collections.singletonList(shape))));
        }
    }

    public void removeShape(Shape shape, boolean addToHistory) {
        takeShape(shape);
        if (addToHistory) {
            undoRedoManager.addToHistory(new UndoRedoManager.Action("removeShape", new ArrayList<>(Collections.singletonList(shape))));
        }
    }

    public void addShapeList(List<Shape> shapes) {
        addShapeList(shapes, false);
    }

    public void addShapeList(List<Shape> shapes, boolean addToHistory) {
        for (Shape shape : shapes) {
            putShape(shape);
        }
        if (addToHistory) {
            // Copies the caller's list, so later changes to it do not alter the recorded action.
            undoRedoManager.addToHistory(new UndoRedoManager.Action("addShapeList", new ArrayList<>(shapes)));
        }
    }

    public void removeShapeList(List<Shape> shapes) {
        removeShapeList(shapes, false);
    }

    public void removeShapeList(List<Shape> shapes, boolean addToHistory) {
        for (Shape shape : shapes) {
            takeShape(shape);
        }
        if (addToHistory) {
            undoRedoManager.addToHistory(new UndoRedoManager.Action("removeShapeList", new ArrayList<>(shapes)));
        }
    }

    /**
     * These transform variants change the page and the pending maps like their plain counterparts,
     * but never touch the undo history.
     */
    public void addTransformShape(Shape shape) {
        putShape(shape);
    }

    public void removeTransformShape(Shape shape) {
        takeShape(shape);
    }

    public void addTransformShapeList(List<Shape> shapes) {
        for (Shape shape : shapes) {
            putShape(shape);
        }
    }

    public void removeTransformShapeList(List<Shape> shapes) {
        for (Shape shape : shapes) {
            takeShape(shape);
        }
    }

    /**
     * Keeps a shape in at most one pending map. For example, add A and then remove A before
     * saving: A leaves newAddedShapeMap and enters removedShapeMap, so the save writes A as
     * REMOVED. The contains check compares with equals and prevents a duplicate entry in
     * shapeList.
     */
    private void putShape(Shape shape) {
        if (!shapeList.contains(shape)) {
            shapeList.add(shape);
        }
        removedShapeMap.remove(shape.getShapeUniqueId());
        newAddedShapeMap.put(shape.getShapeUniqueId(), shape);
    }

    private void takeShape(Shape shape) {
        // Removes the shape from shapeList if present. Even a shape that was not on the page still
        // lands in removedShapeMap and is written as REMOVED on the next save.
        shapeList.remove(shape);
        newAddedShapeMap.remove(shape.getShapeUniqueId());
        removedShapeMap.put(shape.getShapeUniqueId(), shape);
    }

    /**
     * Removes every shape of the group and returns them.
     */
    public List<Shape> removeShapesByGroupId(String groupId) {
        // Matches are gathered first and removed afterwards, because removing from shapeList while
        // the loop iterates it would throw ConcurrentModificationException.
        List<Shape> groupShapes = new ArrayList<>();
        for (Shape shape : shapeList) {
            // safelyEquals is used so that a null group id, on either side, can be compared.
            if (StringUtils.safelyEquals(shape.getGroupId(), groupId)) {
                groupShapes.add(shape);
            }
        }
        // The two-argument form is called with false, so removing a group is not recorded for
        // undo.
        removeShapeList(groupShapes);
        return groupShapes;
    }

    /**
     * The union of the bounding rects of the group's shapes; empty when the group has none.
     */
    public RectF getGroupShapesRect(String groupId) {
        RectF rect = null;
        for (Shape shape : shapeList) {
            if (!StringUtils.safelyEquals(shape.getGroupId(), groupId)) {
                continue;
            }
            if (rect == null) {
                // Copies the first rect, so the unions below never change the shape's own bounding
                // rect.
                rect = new RectF(shape.getBoundingRect());
            } else {
                rect.union(shape.getBoundingRect());
            }
        }
        // For example, two shapes of the group at (0,0,10,10) and (5,5,20,30) give (0,0,20,30);
        // with no match the result is an empty RectF at the origin rather than null.
        return rect == null ? new RectF() : rect;
    }

    /**
     * Returns the live map, so changes made by callers affect what the next save writes.
     */
    public Map<String, Shape> getNewAddedShapeMap() {
        return newAddedShapeMap;
    }

    public Map<String, Shape> getRemovedShapeMap() {
        return removedShapeMap;
    }

    public void clearNewAddedShapeMap() {
        newAddedShapeMap.clear();
    }

    public void clearRemovedShapeMap() {
        removedShapeMap.clear();
    }
}
