/*
 * Lays out text at 100 times its real size and divides geometric results by that factor on the way
 * out. Callers therefore work in unscaled units while the StaticLayout measures in larger integer
 * pixels. Line and character indices pass through unscaled. Build instances with create; one made
 * with new has no layout until setLayout is called.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.vallezo.android.sdk.utils.RectUtils;

public class StaticLayoutWrapper {

    private static final int DEFAULT_SCALE = 100;

    private StaticLayout layout;
    /**
     * Multiplied into the text size and width in create, then divided out in the getters.
     * setLayout does not rescale, so a layout given to it should already be built at this factor.
     */
    private float scale = DEFAULT_SCALE;

    public StaticLayoutWrapper setLayout(StaticLayout layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Changes the passed paint's text size in place, leaving the caller's TextPaint at 100 times
     * its size. A width of 12.5 becomes a line width of (int)(1250 + 1) = 1251, and the +1 keeps
     * truncation from narrowing the line.
     */
    public static StaticLayoutWrapper create(CharSequence source, TextPaint paint, float width, Layout.Alignment align, float spacingmult, float spacingadd, boolean includepad) {
        StaticLayoutWrapper wrapper = new StaticLayoutWrapper();
        paint.setTextSize(paint.getTextSize() * wrapper.scale);
        int lineWidth = (int)(width * wrapper.scale + 1);
        StaticLayout layout = new StaticLayout(source, paint, lineWidth, align, spacingmult, spacingadd, includepad);
        wrapper.setLayout(layout);
        return wrapper;
    }

    public float getWidth() {
        return layout.getWidth()/scale;
    }

    public float getHeight() {
        return layout.getHeight()/scale;
    }

    public void draw(Canvas canvas, float sx, float sy) {
        // Scales the canvas without save or restore, so the scale stays on the canvas after this
        // call. With sx of 1, layout units map back at 1/100.
        canvas.scale(sx/scale, sy/scale);
        layout.draw(canvas);
    }

    public void setTextSize(float textSize) {
        layout.getPaint().setTextSize(textSize * scale);
    }

    public float measureText(String text) {
        return layout.getPaint().measureText(text) / scale;
    }

    public int getLineCount() {
        return layout.getLineCount();
    }

    public float getLineBaseline(int line) {
        return layout.getLineBaseline(line) / scale;
    }

    /**
     * Fills outBounds with the full layout width and the span from this line's top to the next
     * line's top, then scales it down. The return value is the line's baseline in the same
     * unscaled units.
     */
    public float getLineBounds(int line, RectF outBounds) {
        outBounds.left = 0;
        outBounds.top = layout.getLineTop(line);
        outBounds.right = layout.getWidth();
        outBounds.bottom = layout.getLineTop(line + 1);
        RectUtils.scale(outBounds, 1/scale, 1/scale);
        return layout.getLineBaseline(line)/scale;
    }

    public int getLineStart(int line) {
        return layout.getLineStart(line);
    }

    public int getLineEnd(int line) {
        return layout.getLineEnd(line);
    }

    public float getLineDescent(int line) {
        return layout.getLineDescent(line) / scale;
    }

    public float getPrimaryHorizontal(int i) {
        return layout.getPrimaryHorizontal(i)/ scale;
    }

    public CharSequence getText() {
        return layout.getText();
    }

    /**
     * The argument is a character offset and is passed on unchanged.
     */
    public int getLineForOffset(int startLine) {
        return layout.getLineForOffset(startLine);
    }

    /**
     * Converts the caller's unscaled x into layout units before the lookup. The returned offset is
     * a character index and needs no scaling.
     */
    public int getOffsetForHorizontal(int line, float horizontal) {
        return layout.getOffsetForHorizontal(line, horizontal * scale);
    }
}
