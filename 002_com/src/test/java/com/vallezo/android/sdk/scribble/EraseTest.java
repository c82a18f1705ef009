/*
 * One Robolectric test, drawn with native graphics so pixels can be read back. It checks the
 * scaled erase point and how EraseContext detaches its erasing points and clones its erase points.
 * It also checks that the area and overlay erasers make covered pixels transparent and leave the
 * rest black.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.bean.EraseArgs;
import com.vallezo.android.sdk.scribble.data.bean.EraseContext;
import com.vallezo.android.sdk.scribble.shape.AreaEraseShape;
import com.vallezo.android.sdk.scribble.shape.EraseOverlayShape;
import com.vallezo.android.sdk.scribble.shape.RenderContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {

    @Test
    public void eraseTrackAndErasersClearWhatTheyCover() {
        RenderContext context = RenderContext.create(new Rect(0, 0, 100, 100), 2.0f);
        TouchPointList track = new TouchPointList();
        track.add(new TouchPoint(5, 5));
        track.add(new TouchPoint(10, 20));
        context.eraseArgs = new EraseArgs().setPartEraseTrackPoints(track).setEraserWidth(8);
        // The erase point is the last track point (10, 20) doubled by the context scale of 2,
        // giving (20, 40); the track itself still has x = 10.
        TouchPoint erasePoint = context.eraseArgs.getErasePoint(context);
        assertEquals(20, erasePoint.x, 0);
        assertEquals(40, erasePoint.y, 0);
        assertEquals(10, track.get(1).x, 0);
        context.resetEraseArgs();
        assertNull(context.eraseArgs);

        EraseContext eraseContext = new EraseContext();
        TouchPointList erasing = new TouchPointList();
        for (int i = 0; i < 10; i++) {
            erasing.add(new TouchPoint(i, i));
            eraseContext.addErasePoint(new TouchPoint(i, i));
        }
        eraseContext.addErasingPoint(erasing);
        // Asking for 6 of the 10 erasing points returns 6 that start 0, 1, 3 rather than the first
        // six, and no erasing points are left behind.
        TouchPointList kept = eraseContext.detachErasingPointList(6);
        assertEquals(6, kept.size());
        assertEquals(0, kept.get(0).x, 0);
        assertEquals(1, kept.get(1).x, 0);
        assertEquals(3, kept.get(2).x, 0);
        assertEquals(0, eraseContext.detachErasingPointList().size());
        // The clone does not grow when a point is added afterwards.
        TouchPointList whole = eraseContext.cloneWholeErasePointList();
        eraseContext.addErasePoint(new TouchPoint(50, 50));
        assertEquals(10, whole.size());

        // An identity matrix makes page coordinates equal to canvas pixels for the pixel checks
        // below.
        context.setMatrix(new Matrix());
        context.canvas.drawColor(Color.BLACK);
        AreaEraseShape area = TestShapes.shape(new AreaEraseShape(), "p1", 20, 20, 60, 20, 60, 60, 20, 60);
        area.render(context);
        // (40, 40) lies inside the 20 to 60 square and is cleared; (80, 80) lies outside and stays
        // black.
        assertEquals(Color.TRANSPARENT, context.getBitmap().getPixel(40, 40));
        assertEquals(Color.BLACK, context.getBitmap().getPixel(80, 80));
        assertTrue(area.hitTest(context, 40, 40, 0));
        assertFalse(area.hitTest(context, 80, 80, 0));

        EraseOverlayShape overlay = TestShapes.shape(new EraseOverlayShape(), "p1", 10, 90, 90, 90);
        overlay.setStrokeWidth(10);
        overlay.render(context);
        // With stroke width 10 along y = 90, y = 92 falls within the half width of 5 and is
        // cleared, while y = 80 does not.
        assertEquals(Color.TRANSPARENT, context.getBitmap().getPixel(50, 92));
        assertEquals(Color.BLACK, context.getBitmap().getPixel(50, 80));
    }
}
