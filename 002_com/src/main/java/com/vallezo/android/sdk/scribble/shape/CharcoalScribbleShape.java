/*
 * Draws a charcoal-textured stroke from recorded touch points, choosing a normal or a big-stroke
 * renderer by rendered width. render drops the shape if it falls outside the clip rect, if the
 * context's render rect rejects it, or if it has no points. Otherwise it styles the shared paint,
 * draws through drawCharcoal and restores the paint style.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.pen.NeoCharcoalPen;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;
import com.vallezo.android.sdk.utils.MatrixUtils;

import java.util.List;

/**
 * 炭笔
 */
public class CharcoalScribbleShape extends EPDShape {

    @Override
    public int getType() {
        return 22;
    }

    private void drawCharcoal(final RenderContext context) {
        // Widths up to 80 inclusive use the normal renderer on render-matrix points; for example
        // 80 takes this branch and 80.5 takes the other, which uses the big-stroke matrix and
        // scale with the unscaled stroke width. Both pass the device's EPD-to-view rotation
        // truncated to whole degrees.
        if (getRenderStrokeWidth(context) <= 80.0f) {
            NeoCharcoalPen.drawNormalStroke(context.getAppContext(),
                    context.canvas, context.paint,
                    TouchPoint.renderPointArray(getRenderMatrix(context), getPoints().getPoints()),
                    getRenderStrokeWidth(context), BrushScribbleShape.MAX_TOUCH_PRESSURE,
                    (int) MatrixUtils.getMatrixRotateAngel(Device.currentDevice().getEpdToViewMatrix()), isTransparent());
        } else {
            NeoCharcoalPen.drawBigStroke(context.getAppContext(),
                    context.canvas, context.paint,
                    TouchPoint.renderPointArray(getBigStrokeMatrix(context), getPoints().getPoints()),
                    getBigStrokeScale(context), getStrokeWidth(),BrushScribbleShape.MAX_TOUCH_PRESSURE,
                    (int) MatrixUtils.getMatrixRotateAngel(Device.currentDevice().getEpdToViewMatrix()), isTransparent());
        }
    }

    @Override
    public void render(final RenderContext context) {
        RectF itemRect = ShapeUtils.getBoundingRect(context, this);
        if (context.clipRect != null && !RectF.intersects(context.clipRect, itemRect)) {
            return;
        }
        // Unlike the brush shape, this also skips shapes the context's render rect rejects.
        if (!context.inRenderRect(itemRect)) {
            return;
        }
        List<TouchPoint> list = getPoints().getPoints();
        if (list == null || list.isEmpty()) {
            return;
        }
        final Paint.Style savedStyle = context.paint.getStyle();
        applyStrokeStyle(context);
        drawCharcoal(context);
        context.paint.setStyle(savedStyle);
    }
}
