/*
 * Mutable integer width and height pair with public fields.
 */
package com.vallezo.android.sdk.data;

public class Size {
    public int width;
    public int height;

    /**
     * Leaves both fields at 0.
     */
    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
