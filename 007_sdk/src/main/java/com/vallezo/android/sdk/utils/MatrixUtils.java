/*
 * Reads the nine values of an android.graphics.Matrix and derives its rotation from them.
 */
package com.vallezo.android.sdk.utils;

import android.graphics.Matrix;

import java.util.Arrays;

public class MatrixUtils {

    /**
     * The rotation of the matrix in degrees, in (-180, 180].
     */
    public static float getMatrixRotateAngel(Matrix matrix) {
        float[] values = getMatrixValue(matrix);
        // atan2 of the y-skew over the x-scale; a pure 90° rotation has MSKEW_Y 1 and MSCALE_X 0,
        // which gives 90.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public static float[] getMatrixValue(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    public static boolean safelyEquals(float[] a, float[] b) {
        // Arrays.equals counts two nulls as equal and compares floats bit by bit, so NaN equals
        // NaN but 0.0 differs from -0.0.
        return Arrays.equals(a, b);
    }
}
