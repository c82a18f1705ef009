/*
 * Undoable add, remove or replace of shapes across pages. Undo takes away the added shapes and
 * puts back the removed ones, redo does the reverse, and on each page only shapes tagged with that
 * page's unique id and sub page name are touched. Shapes being put back get their time refreshed
 * first; the single-page overloads wrap the page in a one-item list.
 */
package com.vallezo.android.sdk.scribble.command;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UndoRedoCommand extends Command {
    private List<Shape> addedShapes = new ArrayList<Shape>();
    /**
     * Both lists start empty, so a command built with only one setter adds or removes nothing on
     * the other side.
     */
    private List<Shape> removedShapes = new ArrayList<Shape>();

    private List<Shape> updateShapeTimes(final List<Shape> shapeList) {
        for (Shape item : shapeList) {
            item.updateShapeTime();
        }
        return shapeList;
    }

    /**
     * Builds a new list, leaving the input as is; the page's unique id must be non-null because
     * equals is called on it.
     */
    private List<Shape> filterShapesByPage(final NotePage notePage, final List<Shape> shapeList) {
        List<Shape> list = new ArrayList<>();
        for (Shape shape : shapeList) {
            if (notePage.getPageUniqueId().equals(shape.getPageUniqueId())) {
                if (StringUtils.safelyEquals(notePage.getSubPageName(), shape.getSubPageName())) {
                    list.add(shape);
                }
            }
        }
        return list;
    }

    public UndoRedoCommand setAddedShapes(List<Shape> addedShapes) {
        this.addedShapes = addedShapes;
        return this;
    }

    public UndoRedoCommand setRemovedShapes(List<Shape> removedShapes) {
        this.removedShapes = removedShapes;
        return this;
    }

    @Override
    public void undo(final NotePage notePage) {
        undo(Collections.singletonList(notePage));
    }

    @Override
    public void redo(final NotePage notePage) {
        redo(Collections.singletonList(notePage));
    }

    @Override
    public void undo(final List<NotePage> notePageList) {
        for (NotePage item : notePageList) {
            item.removeShapeList(filterShapesByPage(item, addedShapes));
            item.addShapeList(updateShapeTimes(filterShapesByPage(item, removedShapes)));
        }
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        for (NotePage item : notePageList) {
            item.removeShapeList(filterShapesByPage(item, removedShapes));
            item.addShapeList(updateShapeTimes(filterShapesByPage(item, addedShapes)));
        }
    }
}
