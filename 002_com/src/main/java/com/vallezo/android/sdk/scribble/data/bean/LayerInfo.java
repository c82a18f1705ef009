/*
 * Describes one layer of a page by its id and a visibility flag. A new layer is visible and has id
 * 0. Both fields are primitives, so the shallow super.clone() gives an independent copy.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class LayerInfo implements Serializable, Cloneable {
    private boolean visible = true;
    private int layerId;

    public boolean isShow() {
        return visible;
    }

    public LayerInfo setShow(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getId() {
        return layerId;
    }

    public LayerInfo setId(int layerId) {
        this.layerId = layerId;
        return this;
    }

    @NonNull
    @Override
    protected LayerInfo clone() throws CloneNotSupportedException {
        return (LayerInfo) super.clone();
    }
}
