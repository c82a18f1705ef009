package com.vallezo.android.sdk.scribble.data;

public enum ShapeTransformAction {

    /**
     * Undefined marks that no transform has been chosen.
     */
    Undefined,
    // 对象按比例缩放
    ScaleXY,
    // 对象X轴缩放
    ScaleX,
    // 对象Y轴缩放
    ScaleY,
    // 对象移动
    Translate,
    // 对象旋转
    Rotation,
    // 对象X轴镜像
    XAxisMirror,
    // 对象Y轴镜像
    YAxisMirror;

    public boolean isUndefined() {
        return this == Undefined;
    }
}
