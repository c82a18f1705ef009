/*
 * Holds a pen stroke's touch points in order, in a growable list that the class owns. The points
 * can be read by index, by iteration or through the live backing list. clone gives a new list with
 * new points, which add and addAll do not.
 */
package com.vallezo.android.sdk.pen.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchPointList implements Iterable<TouchPoint> {

    /**
     * The one store behind every method here, including the live view that getPoints hands out and
     * the iterator.
     */
    private final List<TouchPoint> points;

    public TouchPointList() {
        points = new ArrayList<>();
    }

    /**
     * Capacity only sizes the backing array in advance; size() still starts at 0.
     */
    public TouchPointList(int capacity) {
        points = new ArrayList<>(capacity);
    }

    public int size() {
        return points.size();
    }

    public TouchPoint get(int index) {
        return points.get(index);
    }

    public void add(TouchPoint point) {
        points.add(point);
    }

    public void addAll(TouchPointList list) {
        // Appends the other list's point objects themselves, so both lists then share those
        // TouchPoint instances.
        points.addAll(list.points);
    }

    /**
     * The list itself, not a copy: changes to it change this list.
     */
    public List<TouchPoint> getPoints() {
        return points;
    }

    @Override
    public Iterator<TouchPoint> iterator() {
        return points.iterator();
    }

    /**
     * A deep copy: the points are copied too.
     */
    @Override
    public TouchPointList clone() {
        // Presized to the current count so that copying never has to grow the array.
        TouchPointList copy = new TouchPointList(points.size());
        for (TouchPoint point : points) {
            // Each point goes through the TouchPoint copy constructor rather than being shared.
            copy.add(new TouchPoint(point));
        }
        return copy;
    }
}
