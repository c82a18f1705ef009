/*
 * Exercises two undo paths. CommandManager records transforms, shape add/remove and layer
 * insertion as commands and replays them against a NotePage. NotePageUndoRedoManager replays the
 * named actions a page records in its own UndoRedoManager. In both tests the change is applied to
 * the shapes or page first and only then recorded, so undo reverses state that already exists.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.MirrorType;
import com.vallezo.android.sdk.scribble.command.CommandManager;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.data.NotePageUndoRedoManager;
import com.vallezo.android.sdk.scribble.data.UndoRedoManager;
import com.vallezo.android.sdk.scribble.data.bean.LayerInfo;
import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.scribble.shape.LineShape;
import com.vallezo.android.sdk.scribble.shape.RectangleShape;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UndoRedoTest {

    /**
     * Compares left, top, right and bottom within 0.001, so float rounding from the rotation does
     * not fail the check.
     */
    private static void assertRect(float l, float t, float r, float b, RectF rect) {
        assertArrayEquals(new float[]{l, t, r, b}, new float[]{rect.left, rect.top, rect.right, rect.bottom}, 0.001f);
    }

    @Test
    public void commandsUndoInReverseOrderAndRedo() {
        NotePage page = new NotePage("doc", "p1", "s1");
        Shape rect = TestShapes.shape(new RectangleShape(), "p1", 0, 0, 10, 10);
        List<Shape> shapes = Collections.singletonList(rect);
        page.addShape(rect);
        CommandManager manager = new CommandManager();

        // Each ShapeUtils call moves the shape, and the manager call after it only records the
        // same move with the same values. Translating (0,0,10,10) by 5 gives (5,0,15,10).
        ShapeUtils.translate(shapes, 5, 0);
        manager.translate(page, shapes, 5, 0);
        // With a null pivot the scale centres on the box: (5,0,15,10) doubled around (10,5) gives
        // (0,-5,20,15).
        ShapeUtils.scale(shapes, 2, 2, null);
        manager.scale(page, shapes, 2, 2);
        // Rotating 90 degrees about the origin turns (0,-5,20,15) into (-15,0,5,20).
        ShapeUtils.rotate(shapes, 90, new PointF(0, 0));
        manager.rotate(page, shapes, 90, new PointF(0, 0));
        // Mirroring horizontally about x=0 flips x, giving (-5,0,15,20).
        ShapeUtils.mirror(shapes, MirrorType.HORIZONTAL, new PointF(0, 0));
        manager.mirror(page, shapes, MirrorType.HORIZONTAL, new PointF(0, 0));
        assertRect(-5, 0, 15, 20, rect.getBoundingRect());

        // Undo runs newest first, through mirror, rotate and scale, and each step restores the box
        // that preceded it.
        assertTrue(manager.undo(page));
        assertRect(-15, 0, 5, 20, rect.getBoundingRect());
        assertTrue(manager.undo(page));
        assertRect(0, -5, 20, 15, rect.getBoundingRect());
        assertTrue(manager.undo(page));
        assertRect(5, 0, 15, 10, rect.getBoundingRect());
        // Redo reapplies the scale just undone. Two more undos then take back the scale and the
        // translate, returning to the start.
        assertTrue(manager.redo(page));
        assertRect(0, -5, 20, 15, rect.getBoundingRect());
        assertTrue(manager.undo(page));
        assertTrue(manager.undo(page));
        assertRect(0, 0, 10, 10, rect.getBoundingRect());
        // With every command undone, undo returns false, while the redo side still holds the
        // commands.
        assertFalse(manager.canUndo());
        assertFalse(manager.undo(page));
        assertTrue(manager.canRedo());

        Shape line = TestShapes.shape(new LineShape(), "p1", 0, 0, 5, 5);
        Shape otherPage = TestShapes.shape(new LineShape(), "p2", 0, 0, 5, 5);
        page.addShape(line);
        // Recording a new command empties the redo side.
        manager.addAndRemoveShapes(Arrays.asList(line, otherPage), Collections.singletonList(rect));
        assertFalse(manager.canRedo());
        // As with the transforms, the layer is inserted into the page first and then recorded.
        page.removeShapeList(Collections.singletonList(rect));
        LayerInfo layer = new LayerInfo().setId(1);
        NotePageInfoUtils.insertLayer(page.getPageInfo(), 1, layer);
        manager.insertLayer(1, layer);

        // The first undo removes the inserted layer, leaving one. The second undoes the
        // add/remove, putting rect back and taking line out.
        manager.undo(page);
        assertEquals(1, page.getPageInfo().getLayerCount());
        manager.undo(page);
        assertEquals(Collections.singletonList(rect), page.getShapeList());
        // Redo puts line back and removes rect; the line from page p2 does not end up in this
        // page's list.
        manager.redo(page);
        assertEquals(Collections.singletonList(line), page.getShapeList());
    }

    @Test
    public void namedActionsFromTheHistory() {
        NotePage page = new NotePage("doc", "p1", "s1");
        Shape a = TestShapes.shape(new LineShape(), "p1", 0, 0, 5, 5);
        Shape b = TestShapes.shape(new LineShape(), "p1", 1, 1, 6, 6);
        Shape c = TestShapes.shape(new LineShape(), "p1", 2, 2, 7, 7);
        // The true flag makes each page edit record a named action in the page's UndoRedoManager:
        // add a, remove a, then add a and b.
        page.addShape(a, true);
        page.removeShape(a, true);
        page.addShapeList(Arrays.asList(a, b), true);

        // Undo returns the shapes the reverted action touched. Undoing the add of a and b takes
        // both off the page and marks them REMOVED.
        List<Shape> undone = NotePageUndoRedoManager.undo(page, page.getUndoRedoManager());
        assertEquals(Arrays.asList(a, b), undone);
        assertEquals(ShapeStatus.REMOVED, a.getStatus());
        assertTrue(page.getShapeList().isEmpty());

        // Undoing the removal brings a back with status ENABLED.
        NotePageUndoRedoManager.undo(page, page.getUndoRedoManager());
        assertEquals(Collections.singletonList(a), page.getShapeList());
        assertEquals(ShapeStatus.ENABLED, a.getStatus());

        // Redo replays in order: remove a, then add a and b. With no action left, redo returns an
        // empty list.
        NotePageUndoRedoManager.redo(page, page.getUndoRedoManager());
        assertTrue(page.getShapeList().isEmpty());
        NotePageUndoRedoManager.redo(page, page.getUndoRedoManager());
        assertEquals(Arrays.asList(a, b), page.getShapeList());
        assertTrue(NotePageUndoRedoManager.redo(page, page.getUndoRedoManager()).isEmpty());

        // A transform action pairs the original and finished shapes under these two keys. The page
        // is swapped by hand before the action is added.
        HashMap<String, List<Shape>> transform = new HashMap<>();
        transform.put("transform_original", Collections.singletonList(b));
        transform.put("transform_finished", Collections.singletonList(c));
        page.removeTransformShape(b);
        page.addTransformShape(c);
        page.getUndoRedoManager().addToHistory(new UndoRedoManager.Action("transformShape", transform));
        // Undo returns the finished shape, then the original, and puts b back in place of c. Redo
        // puts c back in b's place.
        assertEquals(Arrays.asList(c, b), NotePageUndoRedoManager.undo(page, page.getUndoRedoManager()));
        assertEquals(Arrays.asList(a, b), page.getShapeList());
        NotePageUndoRedoManager.redo(page, page.getUndoRedoManager());
        assertEquals(Arrays.asList(a, c), page.getShapeList());
    }
}
