/*
 * Holds extra text data for a shape, the text and its size, with chainable setters.
 */
package com.vallezo.android.sdk.scribble.data;

public class ShapeExtraAttributes implements Cloneable {

    private String textContent = "";
    private float textSize = 0;

    public String getTextContent() {
        return textContent;
    }

    public ShapeExtraAttributes setTextContent(String textContent) {
        this.textContent = textContent;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public ShapeExtraAttributes setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    @Override
    public ShapeExtraAttributes clone() {
        ShapeExtraAttributes cloned = null;
        try {
            cloned = (ShapeExtraAttributes) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
