/*
 * A pencil stroke drawn as a plain path with the shape's stroke style. Its touch callbacks only
 * delegate to the parent.
 */
package com.vallezo.android.sdk.scribble.shape;

import com.vallezo.android.sdk.pen.data.TouchPoint;

/**
 * 普通铅笔
 */
public class NormalPencilShape extends EPDShape {

    @Override
    public int getType() {
        return 2;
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

    /**
     * No clip-rect or empty-point checks are made here, unlike the other pen shapes, and the paint
     * style is not saved or restored.
     */
    private void drawPencil(final RenderContext context) {
        applyStrokeStyle(context);
        drawPath(context);
    }

    @Override
    public void render(final RenderContext context) {
        drawPencil(context);
    }
}
