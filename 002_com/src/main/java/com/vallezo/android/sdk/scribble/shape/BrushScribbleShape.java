/*
 * Renders a pressure-sensitive brush stroke from the shape's recorded touch points. render skips
 * shapes outside the clip rect or with no points, applies the stroke style, and hands drawing to
 * drawBrush. It then restores the paint style. Subclasses change how the stroke is drawn by
 * overriding drawBrush.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.api.device.epd.EpdController;
import com.vallezo.android.sdk.pen.BrushRender;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.scribble.utils.ShapeUtils;

import java.util.List;

public class BrushScribbleShape extends EPDShape {

    /**
     * Read once when the class is initialised; the other pen shapes here reuse it as the pressure
     * ceiling passed to their renderers.
     */
    public static final float MAX_TOUCH_PRESSURE = EpdController.getMaxTouchPressure();

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void onDown(TouchPoint originTouchPoint, TouchPoint normalizeTouchPoint) {
        super.onDown(originTouchPoint, normalizeTouchPoint);
    }

    @Override
    public void onMove(TouchPoint originTouchPoint, TouchPoint normalizeTouchPoint) {
        super.onMove(originTouchPoint, normalizeTouchPoint);
    }

    @Override
    public void onUp(TouchPoint originTouchPoint, TouchPoint normalizeTouchPoint) {
        super.onUp(originTouchPoint, normalizeTouchPoint);
    }

    protected void drawBrush(final RenderContext context) {
        // Points go through the render matrix before drawing, and both the display scale and the
        // render stroke width are passed to size the stroke for the current view.
        BrushRender.drawStroke(context.canvas,
                context.paint,
                TouchPoint.renderPointArray(getRenderMatrix(context), getPoints().getPoints()),
                getDisplayScale(context),
                getRenderStrokeWidth(context),
                MAX_TOUCH_PRESSURE, isTransparent());
    }

    @Override
    public void render(final RenderContext context) {
        RectF itemRect = ShapeUtils.getBoundingRect(context, this);
        // A null clip rect means no clipping; otherwise a shape whose bounding rect misses it is
        // skipped.
        if (context.clipRect != null && !RectF.intersects(context.clipRect, itemRect)) {
            return;
        }
        List<TouchPoint> list = getPoints().getPoints();
        if (list == null || list.isEmpty()) {
            return;
        }
        // The paint belongs to the shared render context, so its style is saved and restored
        // around applyStrokeStyle to leave later shapes unaffected.
        final Paint.Style savedStyle = context.paint.getStyle();
        applyStrokeStyle(context);
        drawBrush(context);
        context.paint.setStyle(savedStyle);
    }
}
