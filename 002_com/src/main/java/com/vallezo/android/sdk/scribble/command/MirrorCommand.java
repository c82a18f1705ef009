/*
 * Records a mirror of a fixed shape list about a center point so it can be undone and redone.
 * Every undo and redo overload makes the identical mirror call, since reflecting again about the
 * same axis and center returns shapes to where they were; the page arguments are not used, as the
 * shapes are held directly.
 */
package com.vallezo.android.sdk.scribble.command;

import android.graphics.PointF;

import com.vallezo.android.sdk.pen.data.MirrorType;
import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class MirrorCommand extends Command {
    private List<Shape> shapes;
    private MirrorType mirrorType;
    private PointF centerPoint;

    public MirrorCommand(List<Shape> shapes, MirrorType mirrorType, PointF centerPoint) {
        this.shapes = shapes;
        this.mirrorType = mirrorType;
        this.centerPoint = centerPoint;
    }

    @Override
    public void undo(final NotePage notePage) {
        ShapeUtils.mirror(shapes, mirrorType, centerPoint);
    }

    @Override
    public void redo(final NotePage notePage) {
        ShapeUtils.mirror(shapes, mirrorType, centerPoint);
    }

    @Override
    public void undo(final List<NotePage> notePageList) {
        ShapeUtils.mirror(shapes, mirrorType, centerPoint);
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        ShapeUtils.mirror(shapes, mirrorType, centerPoint);
    }
}
