/*
 * Checks how shapes render and hit-test, and how RenderContext handles layer bitmaps and its
 * render cache. The model helper builds a red shape of thickness 4 from point pairs. ShapeFactory
 * turns it into a shape, which renderAt or drawsIn draws on a fresh 100x100 context and then reads
 * back. Image and audio shapes need a resource row, which resource writes straight into the DBFlow
 * table, with files from pngFile. The store is started before each test and stopped after it.
 */
package com.vallezo.android.sdk.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.MatrixValues;
import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.RenderColorConfig;
import com.vallezo.android.sdk.scribble.data.ShapeDatabase;
import com.vallezo.android.sdk.scribble.data.ShapeExtraAttributes;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.data.bean.LayerInfo;
import com.vallezo.android.sdk.scribble.data.bean.PageInfo;
import com.vallezo.android.sdk.scribble.data.bean.RendererPageInfo;
import com.vallezo.android.sdk.scribble.data.bean.ResourceType;
import com.vallezo.android.sdk.scribble.shape.CircleShape;
import com.vallezo.android.sdk.scribble.shape.ImageShape;
import com.vallezo.android.sdk.scribble.shape.PolygonShape;
import com.vallezo.android.sdk.scribble.shape.RectangleShape;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.scribble.shape.RhombusShape;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.shape.ShapeFactory;
import com.vallezo.android.sdk.scribble.utils.NotePageInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest {

    @Before
    public void setUp() {
        TestShapes.start();
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * Unlike the export models, these carry no page or shape id. The point pairs alone decide
     * where the shape is drawn.
     */
    private static NewShapeModel model(int type, float... xy) {
        NewShapeModel model = new NewShapeModel();
        TouchPointList points = new TouchPointList();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new TouchPoint(xy[i], xy[i + 1], 0.5f, 1, 0));
        }
        model.setShapeType(type);
        model.setPoints(points);
        model.setColor(Color.RED);
        model.setThickness(4);
        return model;
    }

    /**
     * Writes the row with raw SQL into the ShapeDatabase table and replaces any row with the same
     * uniqueId. The returned id is then set on a model as its resource id.
     */
    private static String resource(String id, int type, String path) {
        ContentValues values = new ContentValues();
        values.put("uniqueId", id);
        values.put("localPath", path);
        values.put("type", type);
        FlowManager.getDatabase(ShapeDatabase.class).getWritableDatabase()
                .insertWithOnConflict("ResourceModel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id;
    }

    /**
     * An 8x8 PNG filled with one color in a temp file. Its path serves as the local path of a
     * resource.
     */
    private static String pngFile(int color) throws IOException {
        File file = File.createTempFile("image", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Renders the stored shape on a fresh 100x100 bitmap and returns the color at (x, y).
     */
    private static int renderAt(NewShapeModel model, int x, int y) {
        // Every call uses a new context, so each check sees only this one shape on a transparent
        // bitmap. RAW_RENDER_COLOR is set so that pixels are compared with the model's red as it
        // stands.
        RenderContext context = RenderContext.create(new Rect(0, 0, 100, 100), 1.0f).setRenderColorConfig(RenderColorConfig.RAW_RENDER_COLOR);
        Shape shape = ShapeFactory.shapeFromModel(model);
        // Confirms the factory picked the class for this type before rendering.
        assertEquals(model.getShapeType(), shape.getType());
        shape.render(context);
        return context.getBitmap().getPixel(x, y);
    }

    @Test
    public void everyShapeClassDrawsOntoTheBitmap() throws IOException {
        // Types 0 and 1 at (10,10)-(50,50) are red on an edge, at (30,10) and (10,30), and
        // transparent at the center (30,30), so both are outlines. Type 7 is red at the center, so
        // it is filled.
        assertEquals(Color.RED, renderAt(model(0, 10, 10, 50, 50), 30, 10));
        assertEquals(Color.TRANSPARENT, renderAt(model(0, 10, 10, 50, 50), 30, 30));
        assertEquals(Color.RED, renderAt(model(1, 10, 10, 50, 50), 10, 30));
        assertEquals(Color.TRANSPARENT, renderAt(model(1, 10, 10, 50, 50), 30, 30));
        assertEquals(Color.RED, renderAt(model(7, 10, 10, 50, 50), 30, 30));
        for (int pen : new int[]{2, 5, 15, 21, 22}) {
            // Each pen type draws a line along y 30 through the center. ORing in full alpha
            // compares only the RGB channels, so a partly transparent red pixel still passes.
            assertEquals("type " + pen, Color.RED, renderAt(model(pen, 10, 30, 30, 30, 50, 30), 30, 30) | 0xFF000000);
        }
        // With three points, (30,10) is the middle of the edge from (10,10) to (50,10).
        assertEquals(Color.RED, renderAt(model(17, 10, 10, 50, 10, 30, 50), 30, 10));
        // Four points form a diamond, and (40,20) lies halfway along its edge from (30,10) to
        // (50,30). With only two points, nothing is drawn there.
        assertEquals(Color.RED, renderAt(model(18, 30, 10, 50, 30, 30, 50, 10, 30), 40, 20));
        assertEquals(Color.TRANSPARENT, renderAt(model(18, 30, 10, 50, 30), 40, 20));

        // Types 6 and 13 take their text and size from the extra attributes. Type 16 takes them
        // from a text style. Each must put some ink in the area given.
        NewShapeModel text = model(6, 10, 10, 90, 40);
        text.setExtraAttributesBean(new ShapeExtraAttributes().setTextContent("WWW").setTextSize(30));
        assertTrue(drawsIn(text, new Rect(10, 10, 90, 45)));
        NewShapeModel formText = model(13, 10, 40, 90, 60);
        formText.setExtraAttributesBean(new ShapeExtraAttributes().setTextContent("WWW").setTextSize(60));
        assertTrue(drawsIn(formText, new Rect(10, 10, 90, 45)));
        NewShapeModel editText = model(16, 10, 10, 90, 60);
        ShapeTextStyle style = new ShapeTextStyle();
        style.setTextSize(30);
        style.setTextWidth(80);
        editText.setTextStyle(style);
        editText.setText("WWW");
        assertTrue(drawsIn(editText, new Rect(10, 10, 90, 60)));

        NewShapeModel image = model(19, 20, 20, 60, 60);
        // The green image fills its bounds (20,20)-(60,60), so (40,40) is green and (70,70),
        // outside the bounds, stays transparent.
        image.setResourceId(resource("img", ResourceType.IMAGE, pngFile(Color.GREEN)));
        assertEquals(Color.GREEN, renderAt(image, 40, 40));
        assertEquals(Color.TRANSPARENT, renderAt(image, 70, 70));
        // An audio shape whose resource file exists draws the asserted fixed color at its center
        // (44,44). When the resource path points to a file that does not exist, nothing is drawn
        // there.
        NewShapeModel audio = model(23, 20, 20, 68, 68);
        audio.setResourceId(resource("rec", ResourceType.AUDIO, pngFile(Color.GREEN)));
        assertEquals(0xFF1E88E5, renderAt(audio, 44, 44));
        audio.setResourceId(resource("gone", ResourceType.AUDIO, "/no/such/file.mp3"));
        assertEquals(Color.TRANSPARENT, renderAt(audio, 44, 44));
    }

    /**
     * Scans the area column by column and returns true at the first pixel that is not transparent.
     * It returns false only when every pixel in the area is transparent.
     */
    private static boolean drawsIn(NewShapeModel model, Rect area) {
        RenderContext context = RenderContext.create(new Rect(0, 0, 100, 100), 1.0f).setRenderColorConfig(RenderColorConfig.RAW_RENDER_COLOR);
        ShapeFactory.shapeFromModel(model).render(context);
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                if (context.getBitmap().getPixel(x, y) != Color.TRANSPARENT) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void hitTestsOnAndOffEachShape() {
        // The ellipse in (0,0)-(40,20) is hit near its outline, at (20,1) and (39,10), but not at
        // its center (20,10). An ellipse of zero height is still hit one unit away.
        CircleShape circle = TestShapes.shape(new CircleShape(), "p1", 0, 0, 40, 20);
        assertTrue(circle.hitTest(20, 1, 2));
        assertTrue(circle.hitTest(39, 10, 2));
        assertFalse(circle.hitTest(20, 10, 2));
        CircleShape flat = TestShapes.shape(new CircleShape(), "p1", 0, 0, 40, 0);
        assertTrue(flat.hitTest(20, 1, 2));

        RectangleShape rectangle = TestShapes.shape(new RectangleShape(), "p1", 0, 0, 40, 20);
        assertTrue(rectangle.hitTest(41, 10, 2));
        assertFalse(rectangle.hitTest(20, 10, 2));
        Matrix move = new Matrix();
        move.setTranslate(100, 0);
        // Hit tests follow the shape matrix: after a move of 100 in x, the right edge answers at x
        // 141 and no longer at x 41.
        rectangle.postConcat(move);
        assertTrue(rectangle.hitTest(141, 10, 2));
        assertFalse(rectangle.hitTest(41, 10, 2));

        // Triangle (0,0), (40,0), (0,40): (20,20) lies on the slanted side and (0,20) on the left
        // side. The inside point (10,10) misses.
        PolygonShape triangle = TestShapes.shape(new PolygonShape(), "p1", 0, 0, 40, 0, 0, 40);
        assertTrue(triangle.hitTest(20, 20, 1));
        assertTrue(triangle.hitTest(0, 20, 1));
        assertFalse(triangle.hitTest(10, 10, 1));

        // (10,10) is the middle of the edge from (20,0) to (0,20). The center (20,20) misses.
        RhombusShape rhombus = TestShapes.shape(new RhombusShape(), "p1", 20, 0, 40, 20, 20, 40, 0, 20);
        assertTrue(rhombus.hitTest(10, 10, 1));
        assertFalse(rhombus.hitTest(20, 20, 1));

        ImageShape image = TestShapes.shape(new ImageShape(), "p1", 0, 0, 40, 20);
        Matrix rotate = new Matrix();
        rotate.setRotate(90, 0, 0);
        // Rotating 90 degrees about the origin maps (x,y) to (-y,x), so the image now covers x -20
        // to 0 and y 0 to 40. The point (-10,30) inside it hits even with a third argument of 0,
        // while (30,10) in the old area misses.
        image.postConcat(rotate);
        assertTrue(image.hitTest(-10, 30, 0));
        assertFalse(image.hitTest(30, 10, 0));
    }

    @Test
    public void layerBitmapsAndTheRenderCache() {
        RenderContext context = RenderContext.create(new Rect(0, 0, 20, 20), 1.0f);
        PageInfo pageInfo = new PageInfo();
        NotePageInfoUtils.insertLayer(pageInfo, new LayerInfo().setId(3));
        context.updatePageInfo(pageInfo);
        Bitmap layer = context.getLayerBitmap(3);
        assertNotSame(context.getBitmap(), layer);
        // Layer 0 draws on the main bitmap; any other layer gets a bitmap of its own.
        assertSame(context.getBitmap(), context.getLayerBitmap(0));

        context.changeCanvasByLayerId(3);
        context.canvas.drawColor(Color.BLUE);
        context.setCanvasDefaultBitmap();
        // Blue drawn on layer 3 stays off the main bitmap. setCanvasDefaultBitmap points the
        // canvas back at the main bitmap.
        assertEquals(Color.TRANSPARENT, context.getBitmap().getPixel(5, 5));
        context.updatePageInfo(pageInfo);
        // Updating with the same page info keeps layer 3's bitmap, so the blue on it survives.
        assertSame(layer, context.getLayerBitmap(3));

        Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // drawContent composites the layers, so the blue from layer 3 reaches the screen. Once
        // layer 3 is hidden and invisible layers are disabled, it is left out.
        context.drawContent(new Canvas(screen));
        assertEquals(Color.BLUE, screen.getPixel(5, 5));
        NotePageInfoUtils.setLayerVisible(pageInfo, 3, false);
        screen.eraseColor(Color.TRANSPARENT);
        context.setEnableInvisibleLayer(false).drawContent(new Canvas(screen));
        assertEquals(Color.TRANSPARENT, screen.getPixel(5, 5));

        context.setEnableBitmapCache(true);
        // Cache entries are keyed by page id, layer id and matrix. The zoomed matrix below does
        // not match, so that lookup returns null.
        RendererPageInfo page = new RendererPageInfo().setPageUniqueId("p1").setLayerId(3).setMatrix(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        assertNull(context.getRenderCacheBitmap(page));
        context.saveToCache(page);
        Bitmap cached = context.getRenderCacheBitmap(page);
        assertNotNull(cached);
        assertEquals(Color.BLUE, cached.getPixel(5, 5));
        RendererPageInfo zoomed = new RendererPageInfo().setPageUniqueId("p1").setLayerId(3).setMatrix(new float[]{2, 0, 0, 0, 2, 0, 0, 0, 1});
        assertNull(context.getRenderCacheBitmap(zoomed));
        // The test expects the entry for this page to be gone by now. After it is saved again,
        // clearing page "p1" removes it.
        assertFalse(context.containsCacheBitmap(page));
        context.saveToCache(page);
        context.getCacheManager().clearPageCacheByUniqueId("p1");
        assertFalse(context.containsCacheBitmap(page));
    }
}
