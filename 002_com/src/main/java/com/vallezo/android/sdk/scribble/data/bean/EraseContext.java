/*
 * Collects the running state of one erase gesture. It holds the shapes that were split, the child
 * shapes and the erased shapes, the whole eraser track, and a buffer of points that the detach
 * methods hand over. An AtomicBoolean abort flag lets another thread stop the work, and the static
 * isEraseAbort treats a null context as not aborted.
 */
package com.vallezo.android.sdk.scribble.data.bean;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EraseContext {
    private List<Shape> epdSplitShapes = new ArrayList<>();
    private List<Shape> childrenShapes = new ArrayList<>();
    private List<Shape> eraseShapes = new ArrayList<>();
    private volatile AtomicBoolean abortFlag = new AtomicBoolean(false);


    /**
     * Grows for the whole gesture and is only handed out as a clone.
     */
    private TouchPointList wholeErasePointList = new TouchPointList();
    /**
     * Filled by addErasingPoint, and replaced by a new list each time a detach method runs.
     */
    private TouchPointList erasingPointList = new TouchPointList();
    private boolean erasing;

    public static boolean isEraseAbort(EraseContext context) {
        return context != null && context.isAbort();
    }

    public List<Shape> getEpdSplitShapes() {
        return epdSplitShapes;
    }

    public void addSplitShapes(List<Shape> shapes) {
        epdSplitShapes.addAll(shapes);
    }

    public List<Shape> getChildrenShapes() {
        return childrenShapes;
    }

    public void addChildrenShapes(List<Shape> shapes) {
        childrenShapes.addAll(shapes);
    }

    public void removeChildrenShapes(List<Shape> shapes) {
        childrenShapes.removeAll(shapes);
    }

    public void addEraseShapes(List<Shape> shapes) {
        eraseShapes.addAll(shapes);
    }

    public void addErasePoint(TouchPoint point) {
        wholeErasePointList.add(point);
    }

    public void addErasingPoint(TouchPointList erasingPoint) {
        erasingPointList.addAll(erasingPoint);
    }

    public boolean isErasing() {
        return erasing;
    }

    public void setErasing(boolean erasing) {
        this.erasing = erasing;
    }

    /**
     * Returns the buffered points and puts a new empty list in their place, so points added later
     * do not show up in the list that was returned.
     */
    public TouchPointList detachErasingPointList() {
        TouchPointList pointList = this.erasingPointList;
        resetErasingPointList();
        return pointList;
    }

    /**
     * Detaches the buffer like the method above, then thins it to about countWantKeep points by
     * dropping evenly spaced entries. With 10 points and a keep count of 6, erase is 4 and
     * interval is 2, so indices 2, 4, 6 and 8 are removed and 6 points remain. With 10 points and
     * a keep count of 8, interval is 5, and index 10 fails the size check, so only one point goes
     * and 9 remain. If the size is at or below countWantKeep, the list comes back untouched.
     */
    public TouchPointList detachErasingPointList(int countWantKeep) {
        TouchPointList pointList = this.erasingPointList;
        resetErasingPointList();
        int interval;
        int size = pointList.size();
        List<TouchPoint> erasedPointList = new ArrayList<>();
        if (size > countWantKeep) {
            int erase = size - countWantKeep;
            if ((interval = size / erase) <= 0) {
                return pointList;
            }
            for (int i = 1; i <= erase; i++) {
                int index = interval * i;
                if (index < size) {
                    erasedPointList.add(pointList.get(index));
                }
            }
            // Points are collected first and removed afterwards, so removing them does not shift
            // the indices while they are still being picked.
            pointList.getPoints().removeAll(erasedPointList);
        }
        return pointList;
    }

    /**
     * Returns a copy, so the caller cannot change the track that is stored here.
     */
    public TouchPointList cloneWholeErasePointList() {
        return wholeErasePointList.clone();
    }

    public void resetErasingPointList() {
        erasingPointList = new TouchPointList();
    }

    public List<Shape> getEraseShapes() {
        return eraseShapes;
    }

    public void setAbort() {
        abortFlag.set(true);
    }

    public boolean isAbort() {
        return abortFlag.get();
    }
}
