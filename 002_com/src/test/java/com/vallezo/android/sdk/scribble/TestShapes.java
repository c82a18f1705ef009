/*
 * Test helper that readies the resource and render singletons with the Robolectric application and
 * fills any shape with points, a page id, sub-page "s1" and stroke width 4. It returns the same
 * object, so a test can build a typed shape and keep it in one call.
 */
package com.vallezo.android.sdk.scribble;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.shape.BaseShape;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.utils.ResManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Builds shapes for the tests.
 */
final class TestShapes {

    /**
     * Hands the app context over as the app's start does.
     */
    static void start() {
        ResManager.init(RuntimeEnvironment.getApplication());
        RenderContext.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads xy as x,y pairs, so (0, 0, 10, 10) gives two points. An odd count reads past the end
     * of the array and throws.
     */
    static <T extends BaseShape> T shape(T shape, String pageId, float... xy) {
        TouchPointList points = new TouchPointList();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new TouchPoint(xy[i], xy[i + 1]));
        }
        shape.setPageUniqueId(pageId);
        shape.setSubPageName("s1");
        shape.setStrokeWidth(4);
        shape.setPoints(points);
        return shape;
    }
}
