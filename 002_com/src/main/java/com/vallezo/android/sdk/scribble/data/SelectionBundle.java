/*
 * Wraps a single SelectionRect, set through a setter that returns this bundle for chaining; the
 * rect is null until set.
 */
package com.vallezo.android.sdk.scribble.data;

public class SelectionBundle {

    private SelectionRect selectionRect;

    public SelectionBundle setSelectionRect(SelectionRect selectionRect) {
        this.selectionRect = selectionRect;
        return this;
    }

    public SelectionRect getSelectionRect() {
        return selectionRect;
    }
}
