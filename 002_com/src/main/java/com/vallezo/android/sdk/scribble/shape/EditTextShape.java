/*
 * Represents a block of text anchored at the down point and laid out through a static layout
 * wrapper. Hit testing uses a lazily built cache of per-character rectangles. updateShapeRect
 * recomputes the origin and bounding rects from the down and current points and clears that cache,
 * so the next hit test rebuilds it. The scale and rotate callbacks do nothing, so those gestures
 * leave this shape unchanged.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;

import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.utils.StaticLayoutWrapper;
import com.vallezo.android.sdk.scribble.utils.TextLayoutWrapperUtils;
import com.vallezo.android.sdk.utils.RectUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTextShape extends BaseShape {

    /**
     * Cached character rects, scaled by the style's point scale and offset to the bounding rect's
     * top-left; an empty list means not yet built.
     */
    private List<RectF> textRects = new ArrayList<>();

    @Override
    public int getType() {
        return 16;
    }

    @Override
    public void onScale(final float sx, final float sy, final RectF pivot) {
    }

    @Override
    public void onRotate(final float angle, final PointF pivot) {

    }

    @Override
    public void onPreRotate(final float angle, final PointF pivot) {

    }

    @Override
    public boolean hitTest(final float x, final float y,final float radius) {
        // An empty cache triggers a rebuild; with no style or no text it stays empty and every
        // test returns false.
        if (textRects.isEmpty()) {
            createTextRects();
        }

        for (RectF rect : textRects) {
            // Only points inside a character rect count; radius plays no part.
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    private void createTextRects() {
        ShapeTextStyle style = getTextStyle();
        if (style == null) {
            return;
        }

        if (StringUtils.isNullOrEmpty(getText())) {
            return;
        }
        StaticLayoutWrapper staticLayoutWrapper = TextLayoutWrapperUtils.createTextLayout(this);
        for (int i = 0, lineCount = staticLayoutWrapper.getLineCount(), textLength = staticLayoutWrapper.getText().length(); i < lineCount; i++) {
            RectF bound = new RectF();
            staticLayoutWrapper.getLineBounds(i, bound);
            // for each line
            int lineStart = staticLayoutWrapper.getLineStart(i);
            int lineEnd = staticLayoutWrapper.getLineEnd(i);
            // The loop runs to lineEnd inclusive. Each rect spans from the horizontal position of
            // the previous offset to that of the current one, clamped to 0 and the text length;
            // e.g. j = 3 spans offset 2 to offset 3, and j = 0 gives a zero-width rect.
            for (int j = lineStart; j <= lineEnd; j++) {
                float leftX = staticLayoutWrapper.getPrimaryHorizontal(Math.max(j - 1, 0));
                float rightX = staticLayoutWrapper.getPrimaryHorizontal(Math.min(j, textLength));
                RectF charRect = new RectF(leftX, bound.top, rightX, bound.bottom);
                final RectF scaledRect = new RectF(charRect);
                // Layout coordinates are scaled by the point scale, then shifted to the bounding
                // rect's origin.
                RectUtils.scale(scaledRect, style.getPointScale(), style.getPointScale());
                RectUtils.translate(scaledRect, boundingRect.left, boundingRect.top);
                textRects.add(scaledRect);
            }
        }
    }

    @Override
    public void render(final RenderContext context) {
        ShapeTextStyle style = getTextStyle();
        if (style == null) {
            return;
        }

        float l = getDownPoint().getX();
        float t = getDownPoint().getY();
        final float[] pts = new float[2];
        pts[0] = l;
        pts[1] = t;
        // The anchor is the down point mapped through the render matrix; translating the canvas
        // there lets the layout draw from its own origin.
        getRenderMatrix(context).mapPoints(pts);
        context.canvas.save();
        context.canvas.translate(pts[0], pts[1]);

        float scaleX = 1.0f;
        float scaleY = 1.0f;

        // Without a context matrix both scales stay 1 and the point scale is not applied; with
        // one, each axis uses the matrix scale times the point scale.
        if (context.matrix != null) {
            float[] values = new float[9];
            context.matrix.getValues(values);

            scaleX = values[Matrix.MSCALE_X] * style.getPointScale();
            scaleY = values[Matrix.MSCALE_Y] * style.getPointScale();
        }
        // A fresh paint carries only the render colour, so the shared context paint is not
        // touched.
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getRenderColor(context));
        StaticLayoutWrapper staticLayoutWrapper = TextLayoutWrapperUtils.createTextLayout(this, textPaint);

        // Shifts down by the font baseline offset before drawing; the restore below undoes both
        // translations.
        context.canvas.translate(0, TextLayoutWrapperUtils.getFontBaseLineTranslate(this));
        staticLayoutWrapper.draw(context.canvas, scaleX, scaleY);
        context.canvas.restore();
    }

    @Override
    public void updateShapeRect() {
        float l = getDownPoint().getX();
        float t = getDownPoint().getY();
        float r = getCurrentPoint().getX();
        float b = getCurrentPoint().getY();
        originRect = new RectF(l, t, r, b);
        boundingRect = new RectF(originRect);
        // boundingRect is originRect mapped by the shape matrix when one is set, otherwise an
        // equal copy.
        if (getMatrix() != null) {
            getMatrix().mapRect(boundingRect);
        }
        // when shape rect updated, should invalidate render text rects.
        textRects.clear();
    }

}
