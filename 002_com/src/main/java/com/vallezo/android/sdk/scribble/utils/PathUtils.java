/*
 * Appends a touch point list to an Android Path as a chain of quadratic segments, so a stroke can
 * be extended piece by piece across calls.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.graphics.Path;
import android.support.annotation.NonNull;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;

import java.util.Iterator;

/**
 * Path utils
 */
public class PathUtils {

    public static void expandPathByTouchList(@NonNull Path path, TouchPointList points) {
        // A null or empty list leaves the path unchanged.
        if (points == null || points.size() <= 0) {
            return;
        }
        final Iterator<TouchPoint> it = points.iterator();
        final float[] previousPoint = {0, 0};
        TouchPoint point = it.next();

        // An empty path starts at the first point. A non-empty path gets a quad whose control
        // equals its end, which is a straight join from the path's current end to this point.
        if (path.isEmpty()) {
            path.moveTo(point.getX(), point.getY());
        } else {
            path.quadTo(point.getX(), point.getY(), point.getX(), point.getY());
        }
        previousPoint[0] = point.getX();
        previousPoint[1] = point.getY();

        while (it.hasNext()) {
            point = it.next();
            // The control point is the midpoint of the previous and current point, and the segment
            // ends at the raw point. For example, previous (0,0) and current (10,4) give control
            // (5,2).
            final float cx = (previousPoint[0] + point.getX()) / 2;
            final float cy = (previousPoint[1] + point.getY()) / 2;
            path.quadTo(cx, cy, point.getX(), point.getY());
            previousPoint[0] = point.getX();
            previousPoint[1] = point.getY();
        }
    }

}
