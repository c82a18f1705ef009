/*
 * Maps points, rects and touch points through one of four fixed rotations (0, 90, 180, 270
 * degrees) plus an offset. postRotate picks a Mapper strategy and postTranslate stores the offsets
 * that the strategy folds in, so postRotate must run before any map call because mapper starts out
 * null. Every map method reuses the same per-instance sourceBuffer and resultBuffer, and each call
 * overwrites what the last one left there.
 */
package com.vallezo.android.sdk.scribble.math;

import android.graphics.Rect;

import com.vallezo.android.sdk.pen.data.TouchPoint;

public class OnyxMatrix {
    private int rotation = 0;

    private int translateX = 0;
    private int translateY = 0;

    /**
     * Chosen by postRotate. It stays null until postRotate gets 0, 90, 180 or 270, and any other
     * degree keeps the previous mapper.
     */
    private Mapper mapper;
    private float[] sourceBuffer = new float[2];
    private float[] resultBuffer = new float[2];

    public void postRotate(int degree) {
        rotation = degree;

        if (degree == 0) {
            mapper = new Rotate0Mapper();
        } else if (degree == 90) {
            mapper = new Rotate90Mapper();
        } else if (degree == 180) {
            mapper = new Rotate180Mapper();
        } else if (degree == 270) {
            mapper = new Rotate270Mapper();
        }
    }

    /**
     * Replaces the earlier offsets instead of adding to them. Only the mapper decides which of dx
     * and dy it uses.
     */
    public void postTranslate(int dx, int dy) {
        translateX = dx;
        translateY = dy;
    }

    public void mapPoints(float[] transformedPoints, float[] originalPoints) {
        mapper.map(transformedPoints, originalPoints, translateX, translateY);
    }

    /**
     * The corners are mapped one by one and are not reordered, so a rotation can leave left
     * greater than right. For example, 180 degrees with offsets (100, 100) turns (10, 10, 20, 20)
     * into (90, 90, 80, 80). The int casts truncate toward zero.
     */
    public Rect mapInPlace(final Rect rect) {
        sourceBuffer[0] = rect.left;
        sourceBuffer[1] = rect.top;
        mapPoints(resultBuffer, sourceBuffer);

        sourceBuffer[0] = rect.right;
        sourceBuffer[1] = rect.bottom;

        // A second buffer is needed because resultBuffer still holds the mapped top-left corner.
        float[] resultBuffer2 = new float[2];
        mapPoints(resultBuffer2, sourceBuffer);
        rect.set((int) resultBuffer[0], (int) resultBuffer[1], (int) resultBuffer2[0], (int) resultBuffer2[1]);
        return rect;
    }

    public TouchPoint map(final TouchPoint touchPoint) {
        sourceBuffer[0] = touchPoint.getX();
        sourceBuffer[1] = touchPoint.getY();
        mapPoints(resultBuffer, sourceBuffer);

        return new TouchPoint(resultBuffer[0], resultBuffer[1], touchPoint.getPressure(), touchPoint.getSize(),
                touchPoint.getTimestamp());
    }

    /**
     * Offsets are added before the rotation, so they are rotated along with the point.
     */
    public TouchPoint mapWithOffset(final TouchPoint touchPoint, int offsetX, int offsetY) {
        sourceBuffer[0] = touchPoint.getX() + offsetX;
        sourceBuffer[1] = touchPoint.getY() + offsetY;
        mapPoints(resultBuffer, sourceBuffer);

        return new TouchPoint(resultBuffer[0], resultBuffer[1], touchPoint.getPressure(), touchPoint.getSize(),
                touchPoint.getTimestamp());
    }

    /**
     * The base map does nothing, so every concrete rotation has to override it.
     */
    private static abstract class Mapper {
        public void map(float[] dest, float[] src, int dx, int dy) {
        }
    }

    private static class Rotate0Mapper extends Mapper {
        @Override
        public void map(float[] dest, float[] src, int dx, int dy) {
            dest[0] = dx + src[0];
            dest[1] = src[1];
        }
    }

    /**
     * With dx = 1000, the point (100, 200) becomes (800, 100).
     */
    private static class Rotate90Mapper extends Mapper {
        @Override
        public void map(float[] dest, float[] src, int dx, int dy) {
            dest[0] = dx - src[1];
            dest[1] = src[0];
        }
    }

    private static class Rotate180Mapper extends Mapper {
        @Override
        public void map(float[] dest, float[] src, int dx, int dy) {
            dest[0] = dx - src[0];
            dest[1] = dy - src[1];
        }
    }

    private static class Rotate270Mapper extends Mapper {
        @Override
        public void map(float[] dest, float[] src, int dx, int dy) {
            dest[0] = src[1];
            dest[1] = dy - src[0];
        }
    }
}
