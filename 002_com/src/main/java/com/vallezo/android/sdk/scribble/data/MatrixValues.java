package com.vallezo.android.sdk.scribble.data;

/**
 * The nine values of a shape's matrix, stored as JSON.
 */
public class MatrixValues {

    public float[] values;
}
