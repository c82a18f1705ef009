/*
 * Describes a page by its layer list and the id of the current layer. getLayerList builds the list
 * on demand and makes sure it never comes back empty. clone copies each layer one by one, so a
 * cloned page never shares LayerInfo objects with the original.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageInfo implements Serializable, Cloneable {
    private int currentLayerId = 0;
    private List<LayerInfo> layerList;

    public int getCurrentLayerId() {
        return currentLayerId;
    }

    public PageInfo setCurrentLayerId(int currentLayerId) {
        this.currentLayerId = currentLayerId;
        return this;
    }

    /**
     * When no layers exist, this adds a single default LayerInfo, so getLayerCount reports at
     * least 1 even for a new page. Calling this getter also changes the stored state.
     */
    public List<LayerInfo> getLayerList() {
        if (layerList == null) {
            layerList = new ArrayList<>();
        }
        if (layerList.isEmpty()) {
            layerList.add(new LayerInfo());
        }
        return layerList;
    }

    public void setLayerList(List<LayerInfo> layerList) {
        this.layerList = layerList;
    }

    public int getLayerCount() {
        return getLayerList().size();
    }

    @NonNull
    @Override
    public PageInfo clone() throws CloneNotSupportedException {
        // super.clone() copies the list reference, so when a list exists it is replaced with a
        // list of cloned layers. A null list stays null and gets its default layer on first
        // access.
        PageInfo info = (PageInfo) super.clone();
        if (layerList != null) {
            List<LayerInfo> list = new ArrayList<>();
            for (LayerInfo layer : layerList) {
                list.add(layer.clone());
            }
            info.setLayerList(list);
        }
        return info;
    }
}
