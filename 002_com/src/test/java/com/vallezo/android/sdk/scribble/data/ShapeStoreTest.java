/*
 * Drives NewShapeDataProvider against a per-document shape database through save, load by page and
 * sub-page, update, text search, audio lookup, background save and removal, and page and document
 * removal. NoteDatabaseUtils.openDocumentDb selects which document's database the later static
 * calls use. That is why the test switches to "other" to see an empty set and then reopens "doc".
 * StoreTestSupport is started before and stopped after each test.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.Context;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.StoreTestSupport;
import com.vallezo.android.sdk.scribble.utils.NoteDatabaseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShapeStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * Builds a shape in document "doc" and sub-page "sub" with a fixed box and two points carrying
     * pressure, size and timestamp, so a round trip can check each field.
     */
    private static NewShapeModel shape(String id, String page, int type, String text) {
        NewShapeModel shape = new NewShapeModel();
        shape.setShapeUniqueId(id);
        shape.setDocumentUniqueId("doc");
        shape.setPageUniqueId(page);
        shape.setSubPageName("sub");
        shape.setShapeType(type);
        shape.setText(text);
        shape.setUpdatedAt(new Date());
        TouchPointList points = new TouchPointList();
        points.add(new TouchPoint(1.5f, 2.5f, 0.75f, 3f, 1000L));
        points.add(new TouchPoint(4f, 5f, 1f, 3f, 1016L));
        shape.setPoints(points);
        shape.setBoundingRect(new RectF(1, 2, 4, 5));
        return shape;
    }

    /**
     * The background saves report on the main looper, which runs posted work only when idled.
     */
    private static void await(CountDownLatch latch) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, which is about five seconds, idling the main looper
        // each time. A latch still above zero after that fails the test.
        for (int i = 0; i < 500 && latch.getCount() > 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, latch.getCount());
    }

    @Test
    public void shapesOfADocumentDatabaseSaveLoadSearchAndRemove() throws Exception {
        NoteDatabaseUtils.openDocumentDb("doc");
        NewShapeDataProvider.saveShape(context, shape("s1", "p1", 2, "hello world"));
        assertTrue(NewShapeDataProvider.saveShapeList(context, Arrays.asList(shape("s2", "p1", 23, null), shape("s3", "p2", 2, null))));

        // The first shape loaded for page p1 and sub-page "sub" is s1.
        NewShapeModel loaded = NewShapeDataProvider.loadShapeList(context, "doc", "p1", "sub", 0).get(0);
        assertEquals("s1", loaded.getShapeUniqueId());
        TouchPoint point = loaded.getPoints().get(0);
        // Joining the fields into one string shows each survives storage exactly, including the
        // long timestamp.
        assertEquals("1.5 2.5 0.75 3.0 1000", point.getX() + " " + point.getY() + " " + point.getPressure() + " " + point.getSize() + " " + point.getTimestamp());
        assertEquals(new RectF(1, 2, 4, 5), loaded.getBoundingRect());
        loaded.setText("hello again");
        NewShapeDataProvider.updateShape(context, loaded);
        // The upper-case pattern still finds "hello again", so the search ignores case.
        assertEquals("s1", NewShapeDataProvider.shapeTextSearch("%AGAIN%").get(0).getShapeUniqueId());
        // Type 23 marks s2 as the document's audio shape.
        assertEquals("s2", NewShapeDataProvider.loadAudioShapeList("doc").get(0).getShapeUniqueId());
        // The overload without a context loads every shape of the document across pages: s1, s2
        // and s3.
        assertEquals(3, NewShapeDataProvider.loadShapeList("doc").size());

        // Another document's database holds none of these shapes.
        NoteDatabaseUtils.openDocumentDb("other");
        assertEquals(0, NewShapeDataProvider.loadShapeList("doc").size());
        NoteDatabaseUtils.openDocumentDb("doc");

        final CountDownLatch saved = new CountDownLatch(1);
        NewShapeDataProvider.saveShapeListInBackground(context, Arrays.asList(shape("s4", "p2", 2, null), shape("s5", "p2", 2, null)),
                new NewShapeDataProvider.DataProviderCallback() {
                    @Override
                    public void finished() {
                        saved.countDown();
                    }
                });
        await(saved);
        // With null for the sub-page, p2 yields s3 plus the two shapes saved in the background.
        assertEquals(3, NewShapeDataProvider.loadShapeList("doc", "p2", null).size());

        NewShapeDataProvider.removeShape(context, "s1");
        NewShapeDataProvider.removeShapesByIdList(context, Arrays.asList("s4", "s5"));
        // Removing s1, s4 and s5 leaves s2 and s3; removing page p2 then leaves only s2.
        assertEquals(2, NewShapeDataProvider.loadShapeList("doc").size());
        NewShapeDataProvider.removePage(context, "p2");
        assertEquals("s2", NewShapeDataProvider.loadShapeList("doc").get(0).getShapeUniqueId());
        final CountDownLatch removed = new CountDownLatch(1);
        NewShapeDataProvider.removeShapesByIdListInBackground(context, Arrays.asList("s2"), new NewShapeDataProvider.DataProviderCallback() {
            @Override
            public void finished() {
                removed.countDown();
            }
        });
        await(removed);
        assertEquals(0, NewShapeDataProvider.loadShapeList("doc").size());

        NewShapeDataProvider.saveShape(context, shape("s6", "p3", 2, null));
        // Updating by the same unique id replaces the stored text. A shape on page p4 does not
        // join p3's sub-page list.
        NewShapeDataProvider.updateShapeList(context, Arrays.asList(shape("s6", "p3", 2, "renewed")));
        assertEquals("renewed", NewShapeDataProvider.loadSubPageShapes(context, "doc", "p3", "sub").get(0).getText());
        NewShapeDataProvider.saveShape(context, shape("s7", "p4", 2, null));
        assertEquals(1, NewShapeDataProvider.loadSubPageShapes(context, "doc", "p3", "sub").size());
        // Removing all shapes of doc leaves nothing to load.
        NewShapeDataProvider.removeAllShapeOfDocument(context, "doc");
        assertEquals(0, NewShapeDataProvider.loadShapeList("doc").size());
    }
}
