/*
 * Records a rotation of a held shape list about a center point; the page arguments are ignored
 * because the shapes are referenced directly.
 */
package com.vallezo.android.sdk.scribble.command;

import android.graphics.PointF;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class RotateCommand extends Command {
    private List<Shape> shapes;
    private float angle;
    private PointF centerPoint;

    public RotateCommand(List<Shape> shapes, float angle, PointF centerPoint) {
        this.shapes = shapes;
        this.angle = angle;
        this.centerPoint = centerPoint;
    }

    @Override
    public void undo(final NotePage notePage) {
        // Rotating by the negated angle about the same center reverses redo; for example an angle
        // of 30 is undone with -30.
        ShapeUtils.rotate(shapes, -angle, centerPoint);
    }

    @Override
    public void redo(final NotePage notePage) {
        ShapeUtils.rotate(shapes, angle, centerPoint);
    }

    @Override
    public void undo(final List<NotePage> notePageList) {
        ShapeUtils.rotate(shapes, -angle, centerPoint);
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        ShapeUtils.rotate(shapes, angle, centerPoint);
    }
}
