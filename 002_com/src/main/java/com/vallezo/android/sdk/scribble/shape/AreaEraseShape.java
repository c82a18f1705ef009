/*
 * Renders an erase stroke as a filled path and tests points against a Region built from that path.
 * The region is built on the first hit test and kept in a field; clear() drops it so the next hit
 * test rebuilds it from the current path. Points are mapped through the render context's matrix
 * before the containment check.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

/**
 * Erase shape that is rendered as a filled path and hit-tested against the 'Region' of its path.
 */
public class AreaEraseShape extends EraseShape {

    private Region eraseRegion;

    @Override
    public int getType() {
        return 20;
    }

    @Override
    public void render(final RenderContext renderContext) {
        applyStrokeStyle(renderContext);
        // Set after applyStrokeStyle so the fill style overrides whatever style that call applied.
        renderContext.paint.setStyle(Paint.Style.FILL);
        drawPath(renderContext);
    }

    @Override
    public void selectionRender(final RenderContext renderContext) {
        render(renderContext);
    }

    @Override
    public void clear() {
        super.clear();
        eraseRegion = null;
    }

    @Override
    public boolean hitTest(@Nullable final RenderContext renderContext, float x, float y, float radius) {
        // Built lazily; a null result is not cached, so the build is retried on each call.
        if (eraseRegion == null) {
            eraseRegion = ShapeUtils.getPencilShapeRegion(renderContext, this);
        }
        if (eraseRegion == null){
            return false;
        }
        float [] temp = new float[]{x, y};
        Matrix matrix;
        if (renderContext != null && (matrix = renderContext.matrix) != null) {
            matrix.mapPoints(temp);
        }
        // Region works in integer pixels, so the cast truncates toward zero: (3.7, 8.2) checks (3,
        // 8).
        return eraseRegion.contains((int) temp[0], (int) temp[1]);
    }
}
