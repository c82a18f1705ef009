/*
 * Pairs an untransformed rectangle with its transform angle.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

public class TransformRectF {

    // 未经过坐标变换的矩形
    public RectF originRectF;
    // 坐标变换角度值
    public float angle;

    public TransformRectF() {
        originRectF = new RectF();
        angle = 0;
    }

    /**
     * Center of the untransformed rectangle: for (0, 0, 10, 20) it is x 5, y 10.
     */
    public float getOriginCenterX() {
        return originRectF.centerX();
    }

    public float getOriginCenterY() {
        return originRectF.centerY();
    }
}
