/*
 * Works on a PageInfo's ordered layer list and its current layer id. It provides lookups by index
 * or id, visibility changes, reordering, and insertion or removal, after which the current layer
 * becomes the last layer in the list. It also converts between PageInfo and PdfPageLayerInfo,
 * where note layer ids are ints and PDF ids are their decimal strings. Merges combine two layer
 * sets keyed by id string, so a later entry replaces an earlier one with the same id but keeps the
 * earlier entry's position.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.neopdf.PdfPageLayerInfo;
import com.vallezo.android.sdk.scribble.common.NoteConstant;
import com.vallezo.android.sdk.scribble.data.NotePageInfo;
import com.vallezo.android.sdk.scribble.data.bean.LayerInfo;
import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.map.ListOrderedMap;

public class NotePageInfoUtils {

    /**
     * No bounds check; an index outside the layer list fails in the list's get.
     */
    public static LayerInfo getLayerInfo(@NonNull final PageInfo pageInfo, int index) {
        return pageInfo.getLayerList().get(index);
    }

    @Nullable
    public static PageInfo getPageInfo(@Nullable final NotePageInfo notePageInfo, final String uniqueId) {
        if (notePageInfo == null) {
            return null;
        }
        return notePageInfo.getPageInfo(uniqueId);
    }

    public static int getLayerCount(@NonNull final PageInfo pageInfo) {
        return CollectionUtils.getSize(pageInfo.getLayerList());
    }

    public static boolean isLayerVisibleByIndex(@NonNull final PageInfo pageInfo, int index) {
        return pageInfo.getLayerList().get(index).isShow();
    }

    /**
     * A null page counts as visible, while an id absent from a non-null page counts as hidden; the
     * first layer with a matching id decides.
     */
    public static boolean isLayerVisibleById(@Nullable final PageInfo pageInfo, int toolLayerId) {
        if (pageInfo == null) {
            return true;
        }
        for (LayerInfo layerInfo : pageInfo.getLayerList()) {
            if (layerInfo.getId() == toolLayerId) {
                return layerInfo.isShow();
            }
        }
        return false;
    }

    public static int getLayerIdByIndex(@NonNull final PageInfo pageInfo, int index) {
        return pageInfo.getLayerList().get(index).getId();
    }

    /**
     * Always keeps at least one layer, and an out-of-range index, including the -1 from a failed
     * id lookup, is ignored. After removal the current layer becomes the last one regardless of
     * which was removed: ids [0,1,2] with current 0, removing index 1, leave [0,2] with current 2.
     */
    public static void removeLayerByIndex(@NonNull final PageInfo pageInfo, int index) {
        if (pageInfo.getLayerCount() <= 1 ||
                index < 0 || index >= pageInfo.getLayerCount()) {
            return;
        }
        pageInfo.getLayerList().remove(index);
        pageInfo.setCurrentLayerId(getLastLayerId(pageInfo));
    }

    /**
     * An unknown id maps to -1, which removeLayerByIndex rejects, so the call does nothing.
     */
    public static void removeLayerById(@NonNull final PageInfo pageInfo, int toolLayerId) {
        int index = getLayerIndexById(pageInfo, toolLayerId);
        removeLayerByIndex(pageInfo, index);
    }

    /**
     * Linear search from the first layer; returns -1 when no layer has the id.
     */
    public static int getLayerIndexById(@NonNull final PageInfo pageInfo, int toolLayerId) {
        for (int i = 0; i < getLayerCount(pageInfo); i++) {
            if (getLayerInfo(pageInfo, i).getId() == toolLayerId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both callers ensure the list is non-empty first: removal leaves at least one layer and
     * insertion has just added one.
     */
    private static int getLastLayerId(@NonNull final PageInfo pageInfo) {
        return getLastLayer(pageInfo).getId();
    }

    /**
     * Starts from 0, so an empty list gives 0; ids [0,3,1] give 3.
     */
    public static int getMaxLayerId(@NonNull final PageInfo pageInfo) {
        int id = 0;
        for (LayerInfo layerInfo : pageInfo.getLayerList()) {
            if (layerInfo.getId() > id) {
                id = layerInfo.getId();
            }
        }
        return id;
    }

    public static LayerInfo getLastLayer(@NonNull final PageInfo pageInfo) {
        return CollectionUtils.getLast(pageInfo.getLayerList());
    }

    /**
     * Appends at the end, so the new layer also becomes the current layer.
     */
    public static void insertLayer(@NonNull final PageInfo pageInfo, final LayerInfo layerInfo) {
        insertLayer(pageInfo, getLayerCount(pageInfo), layerInfo);
    }

    /**
     * A duplicate id is silently rejected, and the index must lie between 0 and the layer count.
     * The current layer is set to the last layer, not necessarily the inserted one: inserting id 2
     * at index 0 into [0,1] gives [2,0,1] with current 1.
     */
    public static void insertLayer(@NonNull final PageInfo pageInfo, int index, final LayerInfo layerInfo) {
        // at most 5 layers per page
        if (getLayerCount(pageInfo) >= NoteConstant.MAX_SHAPE_LAYER_COUNT) {
            return;
        }

        if (hasLayer(pageInfo, layerInfo.getId())) {
            return;
        }

        pageInfo.getLayerList().add(index, layerInfo);
        pageInfo.setCurrentLayerId(getLastLayerId(pageInfo));
    }

    public static boolean hasLayer(@NonNull final PageInfo pageInfo, int layerId) {
        for (LayerInfo layerInfo : pageInfo.getLayerList()) {
            if (layerInfo.getId() == layerId) {
                return true;
            }
        }
        return false;
    }

    /**
     * toIndex refers to positions after the removal: moving 0 to 2 in [a,b,c] gives [b,c] and then
     * [b,c,a]. The moved layer becomes current, and indexes are not range-checked.
     */
    public static void moveLayer(@NonNull final PageInfo pageInfo, int fromIndex, int toIndex) {
        if (fromIndex == toIndex) {
            return;
        }

        LayerInfo layerInfo = pageInfo.getLayerList().remove(fromIndex);
        pageInfo.getLayerList().add(toIndex, layerInfo);
        pageInfo.setCurrentLayerId(pageInfo.getLayerList().get(toIndex).getId());
    }

    /**
     * Updates every layer carrying the id rather than stopping at the first.
     */
    public static void setLayerVisible(@NonNull final PageInfo pageInfo, int layerId, boolean visible) {
        for (LayerInfo layerInfo : pageInfo.getLayerList()) {
            if (layerInfo.getId() == layerId) {
                layerInfo.setShow(visible);
            }
        }
    }

    public static LayerInfo getLastLayerInfo(@NonNull final PageInfo pageInfo) {
        return CollectionUtils.getLast(pageInfo.getLayerList());
    }

    /**
     * Returns false when the current id is not in the layer list.
     */
    public static boolean isCurrentLayerVisible(@NonNull final PageInfo pageInfo) {
        return isLayerVisibleById(pageInfo, pageInfo.getCurrentLayerId());
    }

    public static int getCurrentLayerIndex(@NonNull final PageInfo pageInfo) {
        return getLayerIndexById(pageInfo, pageInfo.getCurrentLayerId());
    }

    /**
     * A null page reports layer id 0.
     */
    public static int getCurrentLayerId(@Nullable final PageInfo pageInfo) {
        return pageInfo == null ? 0 : pageInfo.getCurrentLayerId();
    }

    public static String getCurrentLayerName(@NonNull final PageInfo pageInfo) {
        return getLayerName(pageInfo.getCurrentLayerId());
    }

    /**
     * Display names count from one, so id 0 is shown as "1".
     */
    public static String getLayerName(int id) {
        return String.valueOf(id + 1);
    }

    /**
     * A null page treats any id as first, an empty list treats none as first, otherwise only the
     * id at position 0 matches.
     */
    public static boolean isFirstLayer(@Nullable final PageInfo pageInfo, int id) {
        if (pageInfo == null) {
            return true;
        }
        if (CollectionUtils.isNullOrEmpty(pageInfo.getLayerList())) {
            return false;
        }
        LayerInfo layerInfo = pageInfo.getLayerList().get(0);
        return layerInfo.getId() == id;
    }

    /**
     * Copies layers in list order, turning each id into its decimal string and carrying visibility
     * across.
     */
    public static com.vallezo.android.sdk.neopdf.PdfPageLayerInfo createPdfPageLayerInfo(@NonNull final PageInfo pageInfo) {
        com.vallezo.android.sdk.neopdf.PdfPageLayerInfo pdfPageLayerInfo = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo();
        pdfPageLayerInfo.currentLayerId = toPdfLayerId(pageInfo.getCurrentLayerId());
        com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] layers = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[pageInfo.getLayerList().size()];
        for (int i = 0; i < layers.length; i++) {
            LayerInfo layerInfo = pageInfo.getLayerList().get(i);
            com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer layer = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer();
            layer.id = toPdfLayerId(layerInfo.getId());
            layer.visible = layerInfo.isShow();
            layers[i] = layer;
        }
        pdfPageLayerInfo.layers = layers;
        return pdfPageLayerInfo;
    }

    /**
     * A null input yields a PageInfo with default state; a null layer array yields an empty layer
     * list rather than none.
     */
    public static PageInfo createPageInfo(@Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo pdfPageLayerInfo) {
        PageInfo pageInfo = new PageInfo();
        if (pdfPageLayerInfo == null) {
            return pageInfo;
        }
        pageInfo.setCurrentLayerId(toNoteLayerId(pdfPageLayerInfo.currentLayerId));
        List<LayerInfo> layerInfoList = new ArrayList<>();
        if (pdfPageLayerInfo.layers != null) {
            for (int i = 0; i < pdfPageLayerInfo.layers.length; i++) {
                com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer layer = pdfPageLayerInfo.layers[i];
                layerInfoList.add(new LayerInfo().setId(toNoteLayerId(layer.id)).setShow(layer.visible));
            }
        }
        pageInfo.setLayerList(layerInfoList);
        return pageInfo;
    }

    /**
     * With one side null the other is returned (left as is, pageInfo converted). When both are
     * present, the current layer id is taken from left only, while the layers are merged with the
     * PageInfo layers winning on equal ids.
     */
    public static com.vallezo.android.sdk.neopdf.PdfPageLayerInfo mergePdfPage(@Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo left,
                                                                            @Nullable final PageInfo pageInfo) {
        com.vallezo.android.sdk.neopdf.PdfPageLayerInfo pdfPageLayerInfo = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo();
        if (left == null && pageInfo == null) {
            return pdfPageLayerInfo;
        }
        if (left != null && pageInfo == null) {
            return left;
        }
        if (left == null && pageInfo != null) {
            return createPdfPageLayerInfo(pageInfo);
        }
        pdfPageLayerInfo.currentLayerId = left.currentLayerId;
        pdfPageLayerInfo.layers = mergeLayerArrayAndInfos(left.layers, pageInfo.getLayerList());
        return pdfPageLayerInfo;
    }

    /**
     * When both sides are present the current layer id comes from left, and layers from right
     * replace same-id layers from left.
     */
    public static com.vallezo.android.sdk.neopdf.PdfPageLayerInfo mergePdfPage(@Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo left,
                                                                            @Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo right) {
        com.vallezo.android.sdk.neopdf.PdfPageLayerInfo pdfPageLayerInfo = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo();
        if (left == null && right == null) {
            return pdfPageLayerInfo;
        }
        if (left != null && right == null) {
            return left;
        }
        if (left == null && right != null) {
            return right;
        }
        pdfPageLayerInfo.currentLayerId = left.currentLayerId;
        pdfPageLayerInfo.layers = mergeLayerArrays(left.layers, right.layers);
        return pdfPageLayerInfo;
    }

    /**
     * ListOrderedMap keeps first-insertion order of keys while put on an existing key replaces the
     * value, so left [0,1] and right [1,2] give ids 0,1,2 with layer 1 taken from right.
     */
    private static com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] mergeLayerArrays(@Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] left,
                                                                                         @Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] right) {
        ListOrderedMap<String, com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer> map = new ListOrderedMap<>();
        if (left != null) {
            for (com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer layer : left) {
                map.put(layer.id, layer);
            }
        }
        if (right != null) {
            for (com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer layer : right) {
                map.put(layer.id, layer);
            }
        }
        com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] result = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[map.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = map.getValue(i);
        }
        return result;
    }

    /**
     * Same merge as mergeLayerArrays, except right-side LayerInfo entries are first converted to
     * new Layer objects with string ids, so they override left layers with the same id.
     */
    private static com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] mergeLayerArrayAndInfos(@Nullable final com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] left,
                                                                                                @Nullable final List<LayerInfo> right) {
        ListOrderedMap<String, com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer> map = new ListOrderedMap<>();
        if (left != null) {
            for (com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer layer : left) {
                map.put(layer.id, layer);
            }
        }
        if (right != null) {
            for (LayerInfo layer : right) {
                com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer target = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer();
                target.id = toPdfLayerId(layer.getId());
                target.visible = layer.isShow();
                map.put(target.id, target);
            }
        }
        com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[] result = new com.vallezo.android.sdk.neopdf.PdfPageLayerInfo.Layer[map.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = map.getValue(i);
        }
        return result;
    }

    /**
     * The inverse of toNoteLayerId for decimal ids: 3 becomes "3" and back.
     */
    public static String toPdfLayerId(int id) {
        return String.valueOf(id);
    }

    public static int toNoteLayerId(String id) {
        return NumberUtils.parseInt(id);
    }
}
