/*
 * Runs the same insert, bulk insert, update, query and delete round trip through the
 * ContentResolver for each content endpoint, writing one text column per table. It checks the MIME
 * type and the row count each call reports. Every assertion is labelled with the endpoint URI, so
 * a failure names its table.
 */
package com.vallezo.android.sdk.scribble.data.contentprovider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.vallezo.android.sdk.scribble.StoreTestSupport;
import com.vallezo.android.sdk.scribble.data.endpoint.ConfigItemEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.HWRDataModelEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.HWRShapeModelEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.NewShapeModelEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.NoteAccessHistoryEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.NoteModelEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.ShapeModelEndpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    @Before
    public void setUp() {
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * Only the given column is set in the row.
     */
    private static ContentValues row(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }

    /**
     * Counts the rows whose column equals the value, binding the value as a selection argument,
     * and closes the cursor after reading the count.
     */
    private static int count(ContentResolver resolver, Uri uri, String column, String value) {
        Cursor cursor = resolver.query(uri, null, column + " = ?", new String[]{value}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void everyEndpointAnswersItsTable() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Each entry pairs an endpoint URI with the column the round trip writes.
        Object[][] endpoints = {
                {NoteModelEndpoint.CONTENT_URI, "uniqueId"},
                {ShapeModelEndpoint.CONTENT_URI, "shapeUniqueId"},
                {NoteAccessHistoryEndpoint.CONTENT_URI, "documentId"},
                {NewShapeModelEndpoint.CONTENT_URI, "shapeUniqueId"},
                {HWRDataModelEndpoint.CONTENT_URI, "uniqueId"},
                {HWRShapeModelEndpoint.CONTENT_URI, "uniqueId"},
                {ConfigItemEndpoint.CONTENT_URI, "key"}};
        for (Object[] endpoint : endpoints) {
            Uri uri = (Uri) endpoint[0];
            String column = (String) endpoint[1];
            // The directory MIME type is the cursor dir prefix followed by the URI's last path
            // segment.
            assertEquals(uri.toString(), "vnd.android.cursor.dir/" + uri.getLastPathSegment(), resolver.getType(uri));

            // Insert returns a URI ending in the new row id, which must be positive.
            assertTrue(uri.toString(), Long.parseLong(resolver.insert(uri, row(column, "a")).getLastPathSegment()) > 0);
            assertEquals(uri.toString(), 2, resolver.bulkInsert(uri, new ContentValues[]{row(column, "b"), row(column, "c")}));
            // Changing c to d affects one row, and d is then found once. Deleting a removes one
            // row and leaves none.
            assertEquals(uri.toString(), 1, resolver.update(uri, row(column, "d"), column + " = ?", new String[]{"c"}));
            assertEquals(uri.toString(), 1, count(resolver, uri, column, "d"));
            assertEquals(uri.toString(), 1, resolver.delete(uri, column + " = ?", new String[]{"a"}));
            assertEquals(uri.toString(), 0, count(resolver, uri, column, "a"));
        }
    }
}
