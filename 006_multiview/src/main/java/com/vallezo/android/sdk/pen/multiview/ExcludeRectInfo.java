/*
 * Tracks views through weak references and reports their on-screen rectangles. getExcludeRect also
 * prunes entries whose views were collected, so stale references are removed lazily.
 */
package com.vallezo.android.sdk.pen.multiview;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExcludeRectInfo {

    /**
     * Weak references let registered views be garbage-collected without an explicit remove.
     */
    private List<WeakReference<View>> excludeViews = new ArrayList<>();

    public boolean addExcludeView(View view) {
        if (containsView(view)) {
            return false;
        }
        excludeViews.add(new WeakReference<>(view));
        return true;
    }

    /**
     * True if any view in the list was newly added; an empty list gives false.
     */
    public boolean addExcludeView(List<View> viewList) {
        boolean change = false;
        for (View view : viewList) {
            change |= addExcludeView(view);
        }
        return change;
    }

    private boolean containsView(View view) {
        for (WeakReference<View> viewWeakReference : excludeViews) {
            View targetView = viewWeakReference.get();
            // Identity comparison; a cleared reference never matches.
            if (targetView != null && targetView == view) {
                return true;
            }
        }
        return false;
    }

    public List<Rect> getExcludeRect() {
        List<WeakReference<View>> releaseReferenceList = new ArrayList<>();
        List<Rect> excludeRectList = new ArrayList<>();
        for (WeakReference<View> viewWeakReference : excludeViews) {
            View view = viewWeakReference.get();
            if (view == null) {
                releaseReferenceList.add(viewWeakReference);
                continue;
            }
            // Hidden views stay registered but add no rectangle.
            if (!view.isShown()) {
                continue;
            }
            Rect rect = new Rect();
            // Fills rect with the visible part of the view in global coordinates.
            view.getGlobalVisibleRect(rect);
            excludeRectList.add(rect);
        }
        // Removal happens after the loop because removing inside the for-each would throw
        // ConcurrentModificationException.
        if (!releaseReferenceList.isEmpty()) {
            excludeViews.removeAll(releaseReferenceList);
        }
        // Never return an empty list: fall back to a single empty rect
        if (excludeRectList.isEmpty()) {
            excludeRectList.add(new Rect(0, 0, 0, 0));
        }
        return excludeRectList;
    }

}
