/*
 * Holds one pen sample, namely position, pressure, contact size and timestamp, with in-place
 * transforms and static helpers that turn point lists into mapped copies or flat float arrays for
 * drawing. Instances are mutable: mapMatrix and scale change the point they are called on, so a
 * caller that must keep the original uses the copy constructor or the list form of
 * renderPointArray.
 */
package com.vallezo.android.sdk.pen.data;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public class TouchPoint {

    public float x;
    public float y;
    public float pressure;
    public float size;
    public long timestamp;

    /**
     * Pressure, size and timestamp stay zero with this constructor.
     */
    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public TouchPoint(float x, float y, float pressure, float size, long timestamp) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.size = size;
        this.timestamp = timestamp;
    }

    public TouchPoint(TouchPoint point) {
        this(point.x, point.y, point.pressure, point.size, point.timestamp);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getPressure() {
        return pressure;
    }

    public float getSize() {
        return size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Matrix.mapPoints works on an array, so x and y pass through a two-element buffer and the
     * mapped values replace the coordinates.
     */
    public void mapMatrix(Matrix matrix) {
        float[] point = new float[]{x, y};
        matrix.mapPoints(point);
        x = point[0];
        y = point[1];
    }

    public void applyMatrix(Matrix matrix) {
        mapMatrix(matrix);
    }

    /**
     * Only the coordinates change; pressure and size are kept, so scale 2 turns (3, 4) into (6,
     * 8).
     */
    public void scale(float scale) {
        x *= scale;
        y *= scale;
    }

    /**
     * Euclidean distance between the two positions; from (0, 0) to (3, 4) it is 5.
     */
    public static float getPointDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Mapped copies; the given points stay as they are.
     */
    public static List<TouchPoint> renderPointArray(Matrix matrix, List<TouchPoint> points) {
        List<TouchPoint> result = new ArrayList<>(points.size());
        for (TouchPoint point : points) {
            TouchPoint copy = new TouchPoint(point);
            copy.mapMatrix(matrix);
            result.add(copy);
        }
        return result;
    }

    /**
     * Two floats per point: x and y, scaled.
     */
    public static float[] renderPointArray(List<TouchPoint> points, float scale) {
        // Point i fills slots 2i and 2i+1, so three points give six floats.
        float[] array = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            array[2 * i] = points.get(i).x * scale;
            array[2 * i + 1] = points.get(i).y * scale;
        }
        return array;
    }

    /**
     * Five floats per point: x and y scaled, then pressure, size and timestamp as they are.
     */
    public static float[] realPointArray(List<TouchPoint> points, float scale) {
        // Point i starts at slot 5i, so the second point's pressure sits at index 7; the long
        // timestamp is stored as a float.
        float[] array = new float[points.size() * 5];
        for (int i = 0; i < points.size(); i++) {
            TouchPoint point = points.get(i);
            array[5 * i] = point.x * scale;
            array[5 * i + 1] = point.y * scale;
            array[5 * i + 2] = point.pressure;
            array[5 * i + 3] = point.size;
            array[5 * i + 4] = point.timestamp;
        }
        return array;
    }
}
