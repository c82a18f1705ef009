/*
 * Draws the text content of the shape's extra attributes inside the box from the down point to the
 * current point, mapped by the render context's matrix. Nothing is drawn without attributes or
 * text, and the paint style is restored afterwards.
 */
package com.vallezo.android.sdk.scribble.shape;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.data.ShapeExtraAttributes;
import com.vallezo.android.sdk.utils.StringUtils;

public class TextShape extends BaseShape {

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void render(final RenderContext renderContext) {
        final ShapeExtraAttributes extraAttributes = getShapeExtraAttributes();
        if (extraAttributes == null) {
            return;
        }
        final String text = extraAttributes.getTextContent();
        if (StringUtils.isNullOrEmpty(text)) {
            return;
        }
        float xLeft = getDownPoint().getX();
        float yTop = getDownPoint().getY();
        float xRight = getCurrentPoint().getX();
        float yBottom = getCurrentPoint().getY();
        RectF rectFInPage = new RectF(xLeft, yTop, xRight, yBottom);
        Matrix matrix = renderContext.matrix;
        if (matrix != null) {
            matrix.mapRect(rectFInPage);
        }
        float textSize = extraAttributes.getTextSize();
        Paint.Style oldStyle = renderContext.paint.getStyle();
        applyStrokeStyle(renderContext);
        renderContext.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        renderContext.paint.setTextSize(textSize);
        float y;
        if (StringUtils.isChinese(text)) {
            Paint.FontMetricsInt fontMetricsInt = renderContext.paint.getFontMetricsInt();
            // Centers the text vertically in the box: with top 100, bottom 200, metrics top −30
            // and bottom 8, y = (300 − 8 + 30) / 2 = 161.
            y = (rectFInPage.bottom + rectFInPage.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2.0f;
        } else {
            // Other text uses the box bottom as its baseline.
            y = rectFInPage.bottom;
        }
        renderContext.canvas.drawText(text, rectFInPage.left, y, renderContext.paint);
        // Only the style is restored; the text size set above stays on the paint.
        renderContext.paint.setStyle(oldStyle);
    }

}
