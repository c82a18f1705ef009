/*
 * Records a translation of a held shape list by fixed offsets; page arguments are ignored and only
 * the shapes move.
 */
package com.vallezo.android.sdk.scribble.command;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class TranslateCommand extends Command {
    private List<Shape> shapes;
    private float dx;
    private float dy;

    public TranslateCommand(List<Shape> shapes, float dx, float dy) {
        this.shapes = shapes;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void undo(final NotePage notePage) {
        // Undo moves by the negated offsets, so a redo of dx 10, dy -5 is reversed by -10, 5.
        ShapeUtils.translate(shapes, -dx, -dy);
    }

    @Override
    public void redo(final NotePage notePage) {
        ShapeUtils.translate(shapes, dx, dy);
    }

    @Override
    public void undo(final List<NotePage> notePageList) {
        ShapeUtils.translate(shapes, -dx, -dy);
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        ShapeUtils.translate(shapes, dx, dy);
    }
}
