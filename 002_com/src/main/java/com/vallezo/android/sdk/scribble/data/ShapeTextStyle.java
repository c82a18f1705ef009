/*
 * Holds the text style of a text shape as a plain bean with fields, getters and setters. It can be
 * copied with clone.
 */
package com.vallezo.android.sdk.scribble.data;

/**
 * Text style of a text shape, stored as JSON. The width is kept as a float and read as the whole
 * pixel width that text layouts take.
 */
public class ShapeTextStyle implements Cloneable {

    private float textSize;
    private float textWidth;
    /**
     * Defaults to 1.0, as does pointScale, so a new style starts with unit spacing and scale while
     * the size and width start at 0.
     */
    private float textSpacing = 1.0f;
    private boolean textUnderline;
    private boolean textBold;
    private boolean textItalic;
    private String fontFace;
    private float pointScale = 1.0f;

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * The cast truncates toward zero. For example, a stored 120.9 reads back as 120, and -0.5
     * reads back as 0.
     */
    public int getTextWidth() {
        return (int) textWidth;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }

    public float getTextSpacing() {
        return textSpacing;
    }

    public void setTextSpacing(float textSpacing) {
        this.textSpacing = textSpacing;
    }

    public boolean isTextUnderline() {
        return textUnderline;
    }

    public void setTextUnderline(boolean textUnderline) {
        this.textUnderline = textUnderline;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public boolean isTextItalic() {
        return textItalic;
    }

    public void setTextItalic(boolean textItalic) {
        this.textItalic = textItalic;
    }

    public String getFontFace() {
        return fontFace;
    }

    public void setFontFace(String fontFace) {
        this.fontFace = fontFace;
    }

    public float getPointScale() {
        return pointScale;
    }

    public void setPointScale(float pointScale) {
        this.pointScale = pointScale;
    }

    @Override
    public ShapeTextStyle clone() {
        ShapeTextStyle cloned = null;
        try {
            // A shallow copy. The fields are primitives and a String, so the copy shares no
            // mutable state with the original. Because the class implements Cloneable, super.clone
            // succeeds, and the null return is reached only if it throws.
            cloned = (ShapeTextStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
