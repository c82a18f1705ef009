/*
 * Renders a marker stroke from recorded touch points with the marker pen renderer, using the brush
 * shape's pressure ceiling. render skips shapes outside the clip rect or without points. It
 * applies the stroke style and restores the paint style after drawing.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.NeoMarkerPen;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

/**
 * 记号笔
 */
public class MarkerScribbleShape extends EPDShape {

    @Override
    public int getType() {
        return 15;
    }

    private void drawMarker(final RenderContext context) {
        // Unlike the brush renderer, this gets no display scale; the width comes only from the
        // render stroke width.
        NeoMarkerPen.drawStroke(context.canvas,
                context.paint,
                TouchPoint.renderPointArray(getRenderMatrix(context), getPoints().getPoints()),
                getRenderStrokeWidth(context),
                BrushScribbleShape.MAX_TOUCH_PRESSURE, isTransparent());
    }

    @Override
    public void render(final RenderContext context) {
        RectF itemRect = ShapeUtils.getBoundingRect(context, this);
        if (context.clipRect != null && !RectF.intersects(context.clipRect, itemRect)) {
            return;
        }
        List<TouchPoint> list = getPoints().getPoints();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Saved because applyStrokeStyle changes the shared paint.
        final Paint.Style savedStyle = context.paint.getStyle();
        applyStrokeStyle(context);
        drawMarker(context);
        context.paint.setStyle(savedStyle);
    }
}
