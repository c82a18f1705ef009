/*
 * Robolectric test of ExcludeRectInfo. It lays out two views at known sizes and offsets inside a
 * 480x800 root. It checks that adding the same view twice is refused, that each added view yields
 * one rect of its size at its place, and what comes back once every view is GONE.
 */
package com.vallezo.android.sdk.pen.multiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExcludeRectInfoTest {

    @Test
    public void viewsAreAddedOnceAndGiveTheirScreenRects() {
        // setup() runs the activity through its start-up calls, so views can be attached and laid
        // out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View first = new View(activity);
        View second = new View(activity);
        // The first view sits at the root's origin with size 100x50.
        root.addView(first, new FrameLayout.LayoutParams(100, 50));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(30, 40);
        // The margins put the second view at 200,300 inside the root; the rect checks below depend
        // on these offsets.
        params.leftMargin = 200;
        params.topMargin = 300;
        root.addView(second, params);
        activity.setContentView(root);
        // Measuring and laying out by hand with EXACTLY specs gives both views real bounds before
        // any rect is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        ExcludeRectInfo info = new ExcludeRectInfo();
        assertTrue(info.addExcludeView(first));
        // A second add of the same view is expected to return false.
        assertFalse(info.addExcludeView(first));
        // True is expected here even though first is already present, because second is new; the
        // next line shows that a list holding only known views gives false.
        assertTrue(info.addExcludeView(Arrays.asList(first, second)));
        assertFalse(info.addExcludeView(Collections.singletonList(second)));

        List<Rect> rects = info.getExcludeRect();
        assertEquals(2, rects.size());
        assertEquals(100, rects.get(0).width());
        assertEquals(50, rects.get(0).height());
        // The comparison is relative to the first rect, so the window's screen offset cancels and
        // only the 200 and 300 margins remain.
        assertEquals(rects.get(0).left + 200, rects.get(1).left);
        assertEquals(rects.get(0).top + 300, rects.get(1).top);

        second.setVisibility(View.GONE);
        first.setVisibility(View.GONE);
        // With both views GONE, the result is expected to be a single empty Rect, not an empty
        // list.
        assertEquals(Collections.singletonList(new Rect()), info.getExcludeRect());
    }
}
