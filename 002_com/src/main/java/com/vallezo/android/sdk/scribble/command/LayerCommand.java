/*
 * Undoable layer insertion or removal on a page's layer list, configured through chained setters.
 * Undo removes an added layer by its id and restores a removed layer at its saved index together
 * with its shapes; redo does the opposite. The list overloads apply the single-page logic to each
 * page in turn.
 */
package com.vallezo.android.sdk.scribble.command;

import com.vallezo.android.sdk.scribble.data.NotePage;
import com.vallezo.android.sdk.scribble.data.bean.LayerInfo;
import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;

import java.util.List;

public class LayerCommand extends Command {
    private LayerInfo addLayer;
    private LayerInfo removeLayer;
    /**
     * Position used both to reinsert a removed layer on undo and to insert an added layer on redo;
     * stays 0 if never set.
     */
    private int layerIndex;
    /**
     * Shapes that lived on the removed layer, re-added on undo and removed on redo; only read when
     * a removed layer is set.
     */
    private List<Shape> layerShapeList;

    public LayerCommand setAddLayer(LayerInfo addLayer) {
        this.addLayer = addLayer;
        return this;
    }

    public LayerCommand setRemoveLayer(LayerInfo removeLayer) {
        this.removeLayer = removeLayer;
        return this;
    }

    public LayerCommand setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
        return this;
    }

    public LayerCommand setLayerShapeList(List<Shape> layerShapeList) {
        this.layerShapeList = layerShapeList;
        return this;
    }

    @Override
    public void undo(final NotePage notePage) {
        PageInfo pageInfo = notePage.getPageInfo();
        // Pages without page info are left untouched, for both undo and redo.
        if (pageInfo == null) {
            return;
        }

        if (addLayer != null) {
            NotePageInfoUtils.removeLayerById(pageInfo, addLayer.getId());
        }
        if (removeLayer != null) {
            NotePageInfoUtils.insertLayer(pageInfo, layerIndex, removeLayer);
            notePage.addShapeList(layerShapeList);
        }
    }

    @Override
    public void redo(final NotePage notePage) {
        PageInfo pageInfo = notePage.getPageInfo();
        if (pageInfo == null) {
            return;
        }

        if (addLayer != null) {
            NotePageInfoUtils.insertLayer(pageInfo, layerIndex, addLayer);
        }
        if (removeLayer != null) {
            NotePageInfoUtils.removeLayerById(pageInfo, removeLayer.getId());
            notePage.removeShapeList(layerShapeList);
        }
    }

    @Override
    public void undo(final List<NotePage> notePageList) {
        for (NotePage page : notePageList) {
            undo(page);
        }
    }

    @Override
    public void redo(final List<NotePage> notePageList) {
        for (NotePage page : notePageList) {
            redo(page);
        }
    }
}
