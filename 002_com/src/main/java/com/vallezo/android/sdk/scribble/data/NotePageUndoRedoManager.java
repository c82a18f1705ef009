/*
 * Replays one undo or redo step from an UndoRedoManager onto a NotePage and returns the shapes it
 * touched, each marked through ShapeUtils as removed or added. Each method takes one Action from
 * the manager and reads its payload as a shape list or as a map keyed "transform_original" and
 * "transform_finished". It then applies the reverse (undo) or forward (redo) edit to the page. The
 * two methods mirror each other case by case, and apart from the page and the manager they keep no
 * state.
 */
package com.vallezo.android.sdk.scribble.data;

import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotePageUndoRedoManager {

    private final static String LOG_TAG = NotePageUndoRedoManager.class.getSimpleName();

    /**
     * Undoes the manager's latest action on the page and returns the changed shapes. The list is
     * empty when the manager returns no action or the action name matches no case.
     */
    public static List<Shape> undo(final NotePage notePage,
                                   final UndoRedoManager undoRedoManager) {
        UndoRedoManager.Action action = undoRedoManager.undo();
        List<Shape> result = new ArrayList<>();
        if (action == null) {
            return result;
        }
        // Exactly one of list and listHashMap can be non-null. A payload of any other type leaves
        // both null, so the matching case changes nothing. These raw casts are unchecked, so wrong
        // element types only fail later, at use.
        List<Shape> list = action.getObject() instanceof List ? (List) action.getObject(): null;
        HashMap<String, List<Shape>> listHashMap =  action.getObject() instanceof HashMap ? (HashMap) action.getObject(): null;
        // Names are matched exactly. An unknown name falls through the switch and yields an empty
        // result with the page untouched.
        switch (action.getActionName()) {
            case "addShape":
                if (list != null) {
                    // Single-shape actions use only element 0, so an empty payload list throws
                    // IndexOutOfBoundsException here.
                    notePage.removeShape(list.get(0), false);
                    result.add(ShapeUtils.setShapeRemoved(list.get(0)));
                }
                break;
            case "addShapeList":
                if (list != null) {
                    notePage.removeShapeList(list, false);
                    result.addAll(ShapeUtils.setShapesRemoved(list));
                }
                break;
            case "removeShape":
                if (list != null) {
                    notePage.addShape(list.get(0), false);
                    result.add(ShapeUtils.setShapeAdded(list.get(0)));
                }
                break;
            case "removeShapeList":
                if (list != null) {
                    notePage.addShapeList(list, false);
                    result.addAll(ShapeUtils.setShapesAdded(list));
                }
                break;
            case "transformShape":
                if (listHashMap != null) {
                    // Both keys must be present with non-empty lists, or this throws. Undo swaps
                    // back by removing the finished shape before adding the original.
                    Shape finishedShape = listHashMap.get("transform_finished").get(0);
                    Shape originalShape = listHashMap.get("transform_original").get(0);
                    notePage.removeTransformShape(finishedShape);
                    notePage.addTransformShape(originalShape);
                    // Result order is removed then added, for example [finished marked removed,
                    // original marked added]. Callers get both sides of the swap.
                    result.add(ShapeUtils.setShapeRemoved(finishedShape));
                    result.add(ShapeUtils.setShapeAdded(originalShape));
                }
                break;
            case "transformShapeList":
                if (listHashMap != null) {
                    // Whole lists are swapped, and the lists need not have equal sizes: every
                    // finished shape is removed and every original is added.
                    List<Shape> finishedList = listHashMap.get("transform_finished");
                    List<Shape> originalList = listHashMap.get("transform_original");
                    notePage.removeTransformShapeList(finishedList);
                    notePage.addTransformShapeList(originalList);
                    result.addAll(ShapeUtils.setShapesRemoved(finishedList));
                    result.addAll(ShapeUtils.setShapesAdded(originalList));
                }
                break;
        }
        return result;
    }

    /**
     * Mirror of undo: it takes the manager's next redo action and reapplies it in the forward
     * direction. It returns an empty list when there is none.
     */
    public static List<Shape> redo(final NotePage notePage,
                                   final UndoRedoManager undoRedoManager) {
        UndoRedoManager.Action action = undoRedoManager.redo();
        List<Shape> result = new ArrayList<>();
        if (action == null) {
            return result;
        }
        List<Shape> list =  action.getObject() instanceof List ? (List)action.getObject() : null;
        HashMap<String, List<Shape>> listHashMap =  action.getObject() instanceof HashMap ? (HashMap) action.getObject(): null;
        switch (action.getActionName()) {
            case "addShape":
                if (list != null) {
                    // Redo of an add re-adds the same shape instance that undo removed, so the
                    // payload must still be the shape that was drawn.
                    notePage.addShape(list.get(0), false);
                    result.add(ShapeUtils.setShapeAdded(list.get(0)));
                }
                break;
            case "addShapeList":
                if (list != null) {
                    notePage.addShapeList(list, false);
                    result.addAll(ShapeUtils.setShapesAdded(list));
                }
                break;
            case "removeShape":
                if (list != null) {
                    notePage.removeShape(list.get(0), false);
                    result.add(ShapeUtils.setShapeRemoved(list.get(0)));
                }
                break;
            case "removeShapeList":
                if (list != null) {
                    notePage.removeShapeList(list, false);
                    result.addAll(ShapeUtils.setShapesRemoved(list));
                }
                break;
            case "transformShape":
                if (listHashMap != null) {
                    Shape originalShape = listHashMap.get("transform_original").get(0);
                    Shape finishedShape = listHashMap.get("transform_finished").get(0);
                    // Here the roles are reversed from undo: the original is removed and the
                    // finished shape is put back, so a transform undone and then redone ends where
                    // it started.
                    notePage.removeTransformShape(originalShape);
                    notePage.addTransformShape(finishedShape);
                    result.add(ShapeUtils.setShapeRemoved(originalShape));
                    result.add(ShapeUtils.setShapeAdded(finishedShape));
                }
                break;
            case "transformShapeList":
                if (listHashMap != null) {
                    List<Shape> originalList = listHashMap.get("transform_original");
                    List<Shape> finishedList = listHashMap.get("transform_finished");
                    notePage.removeTransformShapeList(originalList);
                    notePage.addTransformShapeList(finishedList);
                    // Results list the original shapes as removed, followed by the finished shapes
                    // as added.
                    result.addAll(ShapeUtils.setShapesRemoved(originalList));
                    result.addAll(ShapeUtils.setShapesAdded(finishedList));
                }
                break;
        }
        return result;
    }

}
