/*
 * Draws a form field's text content at the top-left of the rect spanned by the down and current
 * points. The rect is mapped through the context matrix when one is set.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.data.ShapeExtraAttributes;
import com.vallezo.android.sdk.utils.StringUtils;

/**
 * 表单文本
 */
public class FormTextShape extends BaseShape {

    @Override
    public int getType() {
        return 13;
    }

    @Override
    public void render(final RenderContext context) {
        ShapeExtraAttributes extraAttributes = getShapeExtraAttributes();
        // Nothing is drawn without extra attributes or when the text is empty.
        if (extraAttributes == null) {
            return;
        }

        if (StringUtils.isNullOrEmpty(extraAttributes.getTextContent())) {
            return;
        }
        float l = getDownPoint().getX();
        float t = getDownPoint().getY();
        float r = getCurrentPoint().getX();
        float b = getCurrentPoint().getY();
        RectF renderRect = new RectF(l, t, r, b);
        if (context.matrix != null) {
            context.matrix.mapRect(renderRect);
        }

        float renderTextSize = extraAttributes.getTextSize();
        // The paint's text size is half the stored size, e.g. 24 becomes 12.
        context.paint.setTextSize(renderTextSize / 2.0f);

        // Only the style is restored afterwards; the text size and stroke width set here stay on
        // the shared paint.
        final Paint.Style savedStyle = context.paint.getStyle();
        context.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        context.paint.setStrokeWidth(getStrokeWidth());
        // The rect's top edge serves as the text baseline.
        context.canvas.drawText(extraAttributes.getTextContent(), renderRect.left, renderRect.top, context.paint);
        context.paint.setStyle(savedStyle);
    }
}
