/*
 * Identifies what a renderer last drew: a page id, a layer id, a transform matrix and a render
 * mode. equals treats two instances as the same only when all four match. This lets a caller
 * compare a new request with the previous one.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import com.vallezo.android.sdk.utils.MatrixUtils;
import com.vallezo.android.sdk.utils.StringUtils;

public class RendererPageInfo {
    private String pageUniqueId;
    private int layerId;
    private float[] matrix;
    private String renderMode;

    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public RendererPageInfo setPageUniqueId(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
        return this;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public RendererPageInfo setMatrix(float[] matrix) {
        this.matrix = matrix;
        return this;
    }

    public String getRenderMode() {
        return renderMode;
    }

    public RendererPageInfo setRenderMode(String renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    public int getLayerId() {
        return layerId;
    }

    public RendererPageInfo setLayerId(int layerId) {
        this.layerId = layerId;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        // Only another RendererPageInfo can match, and a null argument also returns false here.
        if (!(object instanceof RendererPageInfo)) {
            return false;
        }
        RendererPageInfo dstInfo = (RendererPageInfo) object;
        // Strings and the matrix array go through the utility safelyEquals helpers, not
        // Object.equals, so the float values are compared by those helpers and not by array
        // reference. The layer id is compared directly.
        return StringUtils.safelyEquals(dstInfo.pageUniqueId, pageUniqueId)
                && MatrixUtils.safelyEquals(dstInfo.matrix, matrix)
                && dstInfo.layerId == layerId
                && StringUtils.safelyEquals(dstInfo.renderMode, renderMode);
    }
}
