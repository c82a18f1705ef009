/*
 * Records per-shape matrices and reapplies them on redo or cancels them on undo by
 * post-concatenating each matrix or its inverse onto its shape. The single-page overloads just
 * delegate to the list versions, and no page argument is read.
 */
package com.vallezo.android.sdk.scribble.command;

import android.graphics.Matrix;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TransformCommand extends Command {
    private Map<Shape, Matrix> matrixMap;

    public TransformCommand(Map<Shape, Matrix> matrixMap) {
        this.matrixMap = matrixMap;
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
        for (Map.Entry<Shape, Matrix> entry : matrixMap.entrySet()) {
            Matrix newMatrix = new Matrix();
            Matrix oldMatrix = entry.getValue();
            // invert fills newMatrix only when the matrix is invertible; otherwise it returns
            // false and newMatrix stays identity, leaving that shape as it is.
            oldMatrix.invert(newMatrix);
            entry.getKey().postConcat(newMatrix);
        }
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        for (Map.Entry<Shape, Matrix> entry : matrixMap.entrySet()) {
            entry.getKey().postConcat(entry.getValue());
        }
    }
}
