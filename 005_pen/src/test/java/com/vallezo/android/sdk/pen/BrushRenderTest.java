package com.vallezo.android.sdk.pen;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.vallezo.android.sdk.pen.data.TouchPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrushRenderTest {

    @Test
    public void strokeIsDrawnThroughItsPointsAndTransparentClearsIt() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        List<TouchPoint> points = Arrays.asList(
                new TouchPoint(5, 20, 2048, 1, 0),
                new TouchPoint(35, 20, 4096, 1, 10));

        BrushRender.drawStroke(canvas, paint, points, 1.0f, 6.0f, 4096f, false);
        assertEquals(Color.BLACK, bitmap.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 30));

        BrushRender.drawStroke(canvas, paint, points, 1.0f, 6.0f, 4096f, true);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 20));
    }
}
