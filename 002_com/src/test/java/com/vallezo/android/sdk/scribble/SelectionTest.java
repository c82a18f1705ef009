/*
 * Checks how SelectionRect maps a touch point to a transform action, and how it keeps moves,
 * scales and rotations inside a limit rect. It also checks the lasso path of RenderContext and
 * point mapping in OnyxMatrix. The select helper builds the selection with the shared context and
 * limit, and hit passes a single point to the hit test.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.SelectionRect;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.data.ShapeTransformAction;
import com.vallezo.android.sdk.scribble.math.OnyxMatrix;
import com.vallezo.android.sdk.scribble.shape.EditTextShape;
import com.vallezo.android.sdk.scribble.shape.LineShape;
import com.vallezo.android.sdk.scribble.shape.RectangleShape;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.scribble.shape.Shape;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    /**
     * Shared by each selection and by the lasso path in one test. The paint is fresh and the
     * matrix is the identity.
     */
    private final RenderContext context = RenderContext.create(new Paint(), new Matrix());

    @Before
    public void setUp() {
        TestShapes.start();
    }
    /**
     * Moves, scales and rotations must keep the frame inside (-50,-100)-(300,300).
     */
    private final RectF limit = new RectF(-50, -100, 300, 300);

    private SelectionRect select(Shape... shapes) {
        return SelectionRect.buildSelectionRect(Arrays.asList(shapes), context, limit);
    }

    private static ShapeTransformAction hit(SelectionRect rect, float x, float y) {
        return rect.touchPointHitTest(new TouchPoint(x, y));
    }

    @Test
    public void handlesAndLimits() {
        // A 100x50 rectangle with a stroke of 4: the frame is (-2,-2)-(102,52).
        SelectionRect rect = select(TestShapes.shape(new RectangleShape(), "p1", 0, 0, 100, 50));
        assertTrue(rect.isSingleSelection());
        // The rotation handle sits above the frame at y -50. At x 119 the point is 17 past the
        // frame edge at x 102, which this frame treats as out of reach.
        assertEquals(ShapeTransformAction.Rotation, hit(rect, 50, -50));
        assertEquals(ShapeTransformAction.ScaleX, hit(rect, 105, 25));
        assertEquals(ShapeTransformAction.ScaleY, hit(rect, 50, 55));
        assertEquals(ShapeTransformAction.ScaleXY, hit(rect, 100, 50));
        assertEquals(ShapeTransformAction.Translate, hit(rect, 30, 20));
        assertEquals(ShapeTransformAction.Undefined, hit(rect, 119, 25));

        // onTranslate returns the move it actually applied. After the first move the frame's right
        // edge is at 202, so a further 140 would reach 342, past 300. The x move is therefore
        // dropped entirely, while y 20 still applies. The center goes from (50,25) to (150,55).
        TouchPoint moved = rect.onTranslate(100, 10);
        assertEquals(100, moved.x, 0);
        assertEquals(10, moved.y, 0);
        moved = rect.onTranslate(140, 20);
        assertEquals(0, moved.x, 0);
        assertEquals(20, moved.y, 0);
        assertEquals(150, rect.getCenterPoint().x, 0.001f);
        assertEquals(55, rect.getCenterPoint().y, 0.001f);

        Matrix before = new Matrix(rect.getMatrix());
        // Scaling by 4 would make the 104-wide frame 416 wide, more than the limit's width of 350.
        // The scale is refused and the matrix is left unchanged, while 1.5 is accepted.
        assertFalse(rect.onScale(4, 4));
        assertEquals(before, rect.getMatrix());
        assertTrue(rect.onScale(1.5f, 1.5f));
        assertTrue(rect.onRotate(90));
        assertEquals(ShapeTransformAction.Translate, hit(rect, rect.getCenterPoint().x, rect.getCenterPoint().y));

        SelectionRect tight = SelectionRect.buildSelectionRect(
                Collections.singletonList(TestShapes.shape(new RectangleShape(), "p1", 0, 0, 200, 100)),
                context, new RectF(-10, -10, 210, 110));
        // Turned 90 degrees, the 204x104 frame would be 204 tall, but the limit is only 120 tall.
        // The rotation is refused, and the corner (-2,-2) still maps to itself.
        assertFalse(tight.onRotate(90));
        assertEquals(-2, tight.getMatrixPoint(-2, -2).x, 0.001f);
        assertEquals(-2, tight.getMatrixPoint(-2, -2).y, 0.001f);
    }

    @Test
    public void slackOnlyForLargeFramesAndTextScalesOnlyInX() {
        // Both sides reach the size limit, so a touch 17 beyond the right handle still takes it.
        SelectionRect large = select(TestShapes.shape(new RectangleShape(), "p1", 0, 0, 200, 100));
        // This frame spans 204 by 104, and at that size a touch 17 past the edge still takes the
        // handle, unlike the small frame above.
        assertEquals(ShapeTransformAction.ScaleX, hit(large, 219, 50));

        EditTextShape text = TestShapes.shape(new EditTextShape(), "p1", 0, 0, 100, 50);
        text.setTextStyle(new ShapeTextStyle());
        SelectionRect textRect = select(text);
        // Text frames have no rotation handle: the point at y -50 is Undefined. At the bottom edge
        // the result is Translate rather than ScaleY, and only ScaleX is offered.
        assertEquals(ShapeTransformAction.Translate, hit(textRect, 50, -50 + 49));
        assertEquals(ShapeTransformAction.Undefined, hit(textRect, 50, -50));
        assertEquals(ShapeTransformAction.ScaleX, hit(textRect, 105, 25));
        assertEquals(ShapeTransformAction.Translate, hit(textRect, 50, 50));

        SelectionRect multi = select(TestShapes.shape(new LineShape(), "p1", 0, 0, 10, 10),
                TestShapes.shape(new LineShape(), "p1", 50, 60, 70, 80));
        assertFalse(multi.isSingleSelection());
        // The union of the two lines, (0,0)-(70,80), grows by 2 on each side.
        assertEquals(new RectF(-2, -2, 72, 82), multi.getOriginRect());

        TouchPointList lasso = new TouchPointList();
        lasso.add(new TouchPoint(0, 0));
        lasso.add(new TouchPoint(40, 0));
        lasso.add(new TouchPoint(40, 30));
        // The lasso path spans the bounds of its points, and clearSelectionPath empties it.
        context.addSelectionTrackPoints(lasso);
        RectF bounds = new RectF();
        context.getSelectionArgs().getSelectionPath().computeBounds(bounds, false);
        assertEquals(new RectF(0, 0, 40, 30), bounds);
        context.clearSelectionPath();
        assertTrue(context.getSelectionArgs().getSelectionPath().isEmpty());

        OnyxMatrix screen = new OnyxMatrix();
        screen.postRotate(90);
        screen.postTranslate(100, 0);
        // Rotating by 90 takes (10,20) to (-20,10), and moving by 100 in x then gives (80,10).
        TouchPoint mapped = screen.map(new TouchPoint(10, 20));
        assertEquals(80, mapped.x, 0);
        assertEquals(10, mapped.y, 0);
    }
}
