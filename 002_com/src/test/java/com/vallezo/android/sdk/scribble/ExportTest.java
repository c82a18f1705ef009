/*
 * Checks that shapes written into page 0 of a PDF through EmbeddedShapeModel appear when the page
 * is rendered, and that later writes can clear them. Before each test the store is started and the
 * first test PDF is opened; after each test the PDF is closed and the store stopped. The model
 * helper builds a black stroke on page "p1" with ids "shape0", "shape1" and so on. The embed
 * helper writes it at scale 1 with "p1" mapped to PDF page 0. The page helper renders page 0 into
 * a 200x100 bitmap, and the test reads pixels from that bitmap.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.vallezo.android.sdk.neopdf.NeoPdfNative;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.scribble.embedded.EmbeddedShapeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    /**
     * One document per test, since JUnit 4 creates a new instance for each test method; embed and
     * page both use it.
     */
    private final NeoPdfNative pdf = new NeoPdfNative();
    /**
     * Restarts at zero in each test, so the sixth model built gets "shape5", which is the
     * rectangle from the rectangle embed that the removal at the end targets.
     */
    private int count;

    @Before
    public void setUp() throws IOException {
        TestShapes.start();
        StoreTestSupport.start();
        assertEquals(NeoPdfNative.NO_ERROR, pdf.openDocument(BackgroundAndPdfTest.pdfFile(1), ""));
    }

    @After
    public void tearDown() {
        pdf.closeDocument();
        StoreTestSupport.stop();
    }

    /**
     * Takes xy as x,y pairs and needs at least one pair. The bounding rect spans the first to the
     * last point, so model(2, 10, 80) gives the empty rect (10,80,10,80).
     */
    private NewShapeModel model(int type, float... xy) {
        NewShapeModel model = new NewShapeModel();
        TouchPointList points = new TouchPointList();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new TouchPoint(xy[i], xy[i + 1], 0.5f, 1, 0));
        }
        model.setShapeUniqueId("shape" + count++);
        model.setPageUniqueId("p1");
        model.setShapeType(type);
        model.setPoints(points);
        model.setColor(Color.BLACK);
        model.setThickness(4);
        model.setZorder(1);
        model.setBoundingRect(new android.graphics.RectF(xy[0], xy[1], xy[xy.length - 2], xy[xy.length - 1]));
        return model;
    }

    /**
     * Returns what embedded() reports. The map sends the model's page id "p1" to PDF page 0, which
     * matches setPageIndex.
     */
    private boolean embed(NewShapeModel model) {
        return new EmbeddedShapeModel(pdf)
                .setShapeModel(model)
                .setPageIndex(0)
                .setRenderScale(1.0f)
                .setPageIdMap(Collections.singletonMap("p1", 0))
                .embedded();
    }

    private Bitmap page() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        pdf.renderPage(0, 0, 0, 200, 100, 0, bitmap);
        return bitmap;
    }

    @Test
    public void writesEachKindOfShapeAndRemovesRemovedOnes() {
        // Stroke i runs from x 10 to x 60 at y = 10 + 10i, so the five strokes lie at y 10, 20,
        // 30, 40 and 50.
        int[] strokes = {2, 5, 15, 21, 22};
        for (int i = 0; i < strokes.length; i++) {
            assertTrue("type " + strokes[i], embed(model(strokes[i], 10, 10 + 10 * i, 60, 10 + 10 * i)));
        }
        // Type 1 within (100,10)-(140,40). Later checks find ink on its left edge at x 100 but
        // white at x 120, so it is drawn as an outline.
        assertTrue(embed(model(1, 100, 10, 140, 40)));
        assertTrue(embed(model(0, 150, 10, 190, 40)));
        NewShapeModel text = model(16, 100, 50, 190, 90);
        ShapeTextStyle style = new ShapeTextStyle();
        style.setTextSize(30);
        style.setTextWidth(90);
        text.setTextStyle(style);
        text.setText("WWW");
        assertTrue(embed(text));
        // Both writes are expected to fail: a type 23 shape, and a stroke with a single point.
        assertFalse(embed(model(23, 10, 80, 40, 90)));
        assertFalse(embed(model(2, 10, 80)));

        Bitmap page = page();
        for (int i = 0; i < strokes.length; i++) {
            assertNotEquals("type " + strokes[i], Color.WHITE, page.getPixel(35, 10 + 10 * i));
        }
        // y 15 is 5 from the strokes at y 10 and y 20, which is more than half the thickness of 4,
        // so it must stay white.
        assertEquals(Color.WHITE, page.getPixel(35, 15));
        assertNotEquals(Color.WHITE, page.getPixel(100, 25));
        assertEquals(Color.WHITE, page.getPixel(120, 25));
        assertNotEquals(Color.WHITE, page.getPixel(170, 10));
        boolean textDrawn = false;
        // Stops at the first non-white pixel inside the text box (100,50)-(190,90).
        for (int x = 100; x < 190 && !textDrawn; x++) {
            for (int y = 50; y < 90 && !textDrawn; y++) {
                textDrawn = page.getPixel(x, y) != Color.WHITE;
            }
        }
        assertTrue(textDrawn);

        // Writing this type 14 shape along y 10 is expected to whiten the first stroke at (35,10).
        assertTrue(embed(model(14, 0, 10, 80, 10)));
        assertEquals(Color.WHITE, page().getPixel(35, 10));

        NewShapeModel removed = model(1, 100, 10, 140, 40);
        // Reuses the rectangle's id, so the REMOVED status applies to the rectangle already in the
        // PDF, and its left edge turns white again.
        removed.setShapeUniqueId("shape5");
        removed.setStatus(ShapeStatus.REMOVED);
        assertTrue(embed(removed));
        assertEquals(Color.WHITE, page().getPixel(100, 25));
    }
}
