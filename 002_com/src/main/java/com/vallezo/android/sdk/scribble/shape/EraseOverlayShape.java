/*
 * Renders an erase stroke with the normal stroke style and path, not the white selection rendering
 * of its parent.
 */
package com.vallezo.android.sdk.scribble.shape;

public class EraseOverlayShape extends EraseShape {

    @Override
    public int getType() {
        return 14;
    }

    @Override
    public void render(final RenderContext context) {
        applyStrokeStyle(context);
        drawPath(context);
    }

}
