/*
 * Records a scale of a held shape list by separate X and Y factors; page arguments are ignored.
 */
package com.vallezo.android.sdk.scribble.command;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class ScaleCommand extends Command {
    private List<Shape> shapes;
    private float scaleX;
    private float scaleY;

    public ScaleCommand(List<Shape> shapes, float scaleX, float scaleY) {
        this.shapes = shapes;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void undo(final NotePage notePage) {
        // Undo scales by the reciprocals, so factors 2 and 0.5 are reversed with 0.5 and 2; a zero
        // factor yields an infinite float reciprocal.
        ShapeUtils.scale(shapes, 1.0f / scaleX, 1.0f / scaleY, null);
    }

    @Override
    public void redo(final NotePage notePage) {
        ShapeUtils.scale(shapes, scaleX, scaleY, null);
    }

    @Override
    public void undo(final List<NotePage> notePageList) {
        ShapeUtils.scale(shapes, 1.0f / scaleX, 1.0f / scaleY, null);
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        ShapeUtils.scale(shapes, scaleX, scaleY, null);
    }
}
