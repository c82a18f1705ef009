package com.vallezo.android.sdk.scribble.command;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.vallezo.android.sdk.pen.data.MirrorType;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.data.bean.LayerInfo;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps two stacks of commands, with the last element of each list as the top. The recording
 * methods push onto the undo stack and clear the redo stack, and never change shapes or pages, so
 * the caller applies the change before recording it.
 */
public class CommandManager {

    private List<Command> undoStack = new ArrayList<>();
    private List<Command> redoStack = new ArrayList<>();

    /**
     * Determine if the command list can undo.
     *
     * @return the determination result, true means can undo, false means cannot.
     */
    public boolean canUndo() {
        // Both stacks are created with the manager and never reassigned, so only the emptiness
        // test decides the result.
        return undoStack != null && undoStack.size() > 0;
    }

    /**
     * Determine if the command list can redo.
     *
     * @return the determination result, true means can redo, false means cannot.
     */
    public boolean canRedo() {
        return redoStack != null && redoStack.size() > 0;
    }

    /**
     * Method to undo a command for a single page.
     *
     * @param notePage The note page where the command is undone.
     * @return the undo result, true means can undo, false means cannot.
     */
    public boolean undo(final NotePage notePage) {
        return undo(Collections.singletonList(notePage));
    }

    /**
     * Method to undo a command for a list of pages.
     *
     * @param notePageList The note page list where the command is undone.
     * @return the undo result, true means can undo, false means cannot.
     */
    public boolean undo(final List<NotePage> notePageList) {
        if (!canUndo()) {
            return false;
        }
        // Pops the most recent command, so commands are undone in reverse order of recording.
        // Example: after recording A and then B, the first undo reverts B and the second reverts
        // A.
        Command command = undoStack.remove(undoStack.size() - 1);
        command.undo(notePageList);
        // The undone command moves to the redo stack so the next redo replays exactly what was
        // just undone.
        redoStack.add(command);
        return true;
    }

    /**
     * Method to redo a command for a single page.
     *
     * @param notePage The note page where the command is redone.
     * @return the redo result, true means can redo, false means cannot.
     */
    public boolean redo(final NotePage notePage) {
        return redo(Collections.singletonList(notePage));
    }

    /**
     * Method to redo a command for a list of pages.
     *
     * @param notePageList The note page list where the command is redone.
     * @return the redo result, true means can redo, false means cannot.
     */
    public boolean redo(final List<NotePage> notePageList) {
        if (!canRedo()) {
            return false;
        }
        // Takes the most recently undone command and puts it back on the undo stack, so undo and
        // redo can alternate on the same command.
        Command command = redoStack.remove(redoStack.size() - 1);
        command.redo(notePageList);
        undoStack.add(command);
        return true;
    }

    /**
     * Method to transform a list of shapes for a single page.
     *
     * @param notePage  The note page where the shapes are transformed.
     * @param matrixMap The shape(s) map to be transformed.
     */
    public void transform(final NotePage notePage, final Map<Shape, Matrix> matrixMap) {
        // The matrices are stored, not applied. Redo applies them and undo applies their inverses.
        TransformCommand command = new TransformCommand(matrixMap);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to scale a list of shapes for a single page.
     *
     * @param notePage     the note page where the shapes are scaled.
     * @param shapes       the shape(s) list to be scaled.
     * @param scaleX       X-axis scaling factor.
     * @param scaleY       Y-axis scaling factor.
     */
    public void scale(final NotePage notePage, final List<Shape> shapes, float scaleX, float scaleY) {
        ScaleCommand command = new ScaleCommand(shapes, scaleX, scaleY);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to rotate a list of shapes for a single page.
     *
     * @param notePage    the note page where the shapes are rotated.
     * @param shapes      the shape(s) list to be rotated.
     * @param angle       rotation angle.
     * @param centerPoint rotation center point.
     */
    public void rotate(final NotePage notePage, final List<Shape> shapes, float angle, PointF centerPoint) {
        RotateCommand command = new RotateCommand(shapes, angle, centerPoint);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to translate a list of shapes for a single page.
     *
     * @param notePage the note page where the shapes are translated.
     * @param shapes   the shape(s) list to be translated.
     * @param dx       X-axis translation distance.
     * @param dy       Y-axis translation distance.
     */
    public void translate(final NotePage notePage, final List<Shape> shapes, float dx, float dy) {
        TranslateCommand command = new TranslateCommand(shapes, dx, dy);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to mirror a list of shapes for a single page.
     *
     * @param notePage    the note page where the shapes are mirrored.
     * @param shapes      the shape(s) list to be mirrored.
     * @param mirrorType  HORIZONTAL BASED | VERTICAL BASED.
     * @param centerPoint mirror center point.
     */
    public void mirror(final NotePage notePage, final List<Shape> shapes, MirrorType mirrorType, PointF centerPoint) {
        MirrorCommand command = new MirrorCommand(shapes, mirrorType, centerPoint);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to add a list of shapes.
     *
     * @param addedShapes the shape(s) list added.
     */
    public void addShapes(final List<Shape> addedShapes) {
        UndoRedoCommand command = new UndoRedoCommand();
        command.setAddedShapes(addedShapes);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to remove a list of shapes.
     *
     * @param removedShapes the shape(s) list removed.
     */
    public void removeShapes(final List<Shape> removedShapes) {
        UndoRedoCommand command = new UndoRedoCommand();
        command.setRemovedShapes(removedShapes);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to add a layer.
     *
     * @param layerIndex the layer index.
     * @param layerInfo  the layer to add.
     */
    public void insertLayer(int layerIndex, LayerInfo layerInfo) {
        // Redo inserts the layer at this index, and undo removes it again by its id.
        LayerCommand command = new LayerCommand().setAddLayer(layerInfo).setLayerIndex(layerIndex);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to remove a layer.
     *
     * @param layerIndex     the layer index.
     * @param layerInfo      the layer to remove.
     * @param layerShapeList the shape(s) list on the layer removed.
     */
    public void removeLayer(int layerIndex, LayerInfo layerInfo, List<Shape> layerShapeList) {
        // The removed layer's shapes are kept so undo can restore them together with the layer at
        // its former index.
        LayerCommand command = new LayerCommand()
                .setLayerIndex(layerIndex)
                .setRemoveLayer(layerInfo)
                .setLayerShapeList(layerShapeList);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to add and remove a list of shapes.
     *
     * @param addedShapes   the shape(s) list to add.
     * @param removedShapes the shape(s) list to remove.
     */
    public void addAndRemoveShapes(List<Shape> addedShapes, List<Shape> removedShapes) {
        // Both lists go into one command, so a single undo reverts the additions and restores the
        // removals together.
        UndoRedoCommand command = new UndoRedoCommand();
        command.setAddedShapes(addedShapes);
        command.setRemovedShapes(removedShapes);
        undoStack.add(command);
        redoStack.clear();
    }

    /**
     * Method to reset the command list.
     * Remove all commands from the undo/redo stacks.
     */
    public void reset() {
        // Clears both histories, so canUndo and canRedo both return false afterwards.
        undoStack.clear();
        redoStack.clear();
    }

    /**
     * Method to add a command.
     *
     * @param command A command instance that contains shape(s), the undo/redo behavior, etc.
     */
    public void addCommand(Command command) {
        // Like the other recording methods, this does not run the command.
        undoStack.add(command);
        redoStack.clear();
    }
}
