/*
 * Base for erasing shapes. They report as transparent, scale stroke width by display scale, and
 * draw the path in opaque white when rendered for selection.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Color;

public abstract class EraseShape extends BaseShape {

    @Override
    public void selectionRender(final RenderContext context) {
        applyStrokeStyle(context);
        context.paint.setColor(Color.WHITE);
        // Clearing the transfer mode keeps any blending left on the shared paint from affecting
        // the white stroke.
        context.paint.setXfermode(null);
        drawPath(context);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public float getRenderStrokeWidth(RenderContext context) {
        return getStrokeWidth() * getDisplayScale(context);
    }

}
