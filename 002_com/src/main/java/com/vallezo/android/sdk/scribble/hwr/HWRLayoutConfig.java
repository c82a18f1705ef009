/*
 * Holds layout thresholds for handwritten text. The three spacing and alignment getters return the
 * stored value multiplied by normalizeScale, while their setters store raw, unscaled values. The
 * line height percentage is never scaled.
 */
package com.vallezo.android.sdk.scribble.hwr;

public class HWRLayoutConfig {

    private float minTextSpacing = 5;
    private float lineStartAlignThreshold = 50;
    private float maxTextSpacingThreshold = 80;
    private float textOnLineHeightRangePercentage = 0.33333334f;
    private float normalizeScale = 1;

    /**
     * With the default value 5 and setNormalizeScale(2), this returns 10. A scale of 0 makes every
     * scaled getter return 0.
     */
    public float getMinTextSpacing() {
        return minTextSpacing * getNormalizeScale();
    }

    public void setMinTextSpacing(float textSpacing) {
        minTextSpacing = textSpacing;
    }

    public float getLineStartAlignThreshold() {
        return lineStartAlignThreshold * getNormalizeScale();
    }

    public float getTextOnLineHeightRangePercentage() {
        return textOnLineHeightRangePercentage;
    }

    public void setLineStartAlignThreshold(float lineStart) {
        lineStartAlignThreshold = lineStart;
    }

    public float getMaxTextSpacingThreshold() {
        return maxTextSpacingThreshold * getNormalizeScale();
    }

    public void setMaxTextSpacingThreshold(float maxTextSpacingThreshold) {
        this.maxTextSpacingThreshold = maxTextSpacingThreshold;
    }

    /**
     * Returns this so calls can be chained, for example new
     * HWRLayoutConfig().setNormalizeScale(2).
     */
    public HWRLayoutConfig setNormalizeScale(float scale) {
        normalizeScale = scale;

        return this;
    }

    public float getNormalizeScale() {
        return this.normalizeScale;
    }

}
