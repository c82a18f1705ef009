/*
 * Holds the state of a selection: an optional rectangle and a freeform Path that grows from touch
 * points.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import android.graphics.Path;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.SelectionRect;
import com.vallezo.android.sdk.scribble.utils.PathUtils;

public class SelectionArgs {
    private SelectionRect selectionRect;
    private Path selectionPath = new Path();

    public SelectionRect getSelectionRect() {
        return selectionRect;
    }

    public void setSelectionRect(SelectionRect selectionRect) {
        this.selectionRect = selectionRect;
    }

    public Path getSelectionPath() {
        return selectionPath;
    }

    /**
     * Adds the given points to the current Path through PathUtils, so the outline builds up over
     * several calls.
     */
    public void addSelectionPoints(TouchPointList selectPointList) {
        PathUtils.expandPathByTouchList(selectionPath, selectPointList);
    }

    /**
     * Puts in a new Path, not a reset of the old one, so any Path taken earlier from
     * getSelectionPath keeps its old outline.
     */
    public void clearSelectionPath() {
        selectionPath = new Path();
    }
}
