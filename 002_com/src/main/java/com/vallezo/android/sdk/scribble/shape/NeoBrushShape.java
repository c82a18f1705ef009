/*
 * A brush variant with its own type code. It keeps the parent's render checks and style handling
 * but draws through a different pen renderer.
 */
package com.vallezo.android.sdk.scribble.shape;

import com.vallezo.android.sdk.pen.NeoBrushPen;
import com.vallezo.android.sdk.pen.data.TouchPoint;

public class NeoBrushShape extends BrushScribbleShape {
    @Override
    public int getType() {
        return 21;
    }

    /**
     * Unlike the parent's renderer, this one gets no display scale.
     */
    @Override
    protected void drawBrush(final RenderContext context) {
        NeoBrushPen.drawStroke(context.canvas,
                context.paint,
                TouchPoint.renderPointArray(getRenderMatrix(context), getPoints().getPoints()),
                getRenderStrokeWidth(context),
                MAX_TOUCH_PRESSURE, isTransparent());
    }
}
