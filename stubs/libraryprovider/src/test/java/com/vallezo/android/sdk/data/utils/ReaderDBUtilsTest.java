/*
 * Robolectric test that seeds two books keyed by hash, each with metadata, an annotation, a
 * bookmark, a note document row, a note shape row and a statistics entry. deleteBookData on one
 * book's path removes that book's rows everywhere and does nothing for an unknown path.
 * clearUserData removes the annotations, shape rows and statistics but keeps the metadata.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.vallezo.android.sdk.data.LibrarySupport;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Annotation_Table;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.vallezo.android.sdk.data.provider.DataProviderManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReaderDBUtilsTest {
    private Context context;
    private DataProviderBase library;

    @Before
    public void setUp() {
        LibrarySupport.start();
        context = RuntimeEnvironment.getApplication();
        library = DataProviderManager.getRemoteDataProvider();
    }

    @After
    public void tearDown() {
        LibrarySupport.stop();
    }

    private void userData(String hash) {
        Metadata metadata = new Metadata();
        metadata.setNativeAbsolutePath("/books/" + hash + ".pdf");
        metadata.setHashTag(hash);
        library.insertMetadata(context, metadata);
        Annotation annotation = new Annotation();
        annotation.setIdString(hash);
        library.addAnnotation(annotation);
        Bookmark bookmark = new Bookmark();
        bookmark.setIdString(hash);
        library.addBookmark(bookmark);
        ContentResolver resolver = context.getContentResolver();
        ContentValues document = new ContentValues();
        document.put(ReaderDBUtils.COLUMN_DOCUMENT_UNIQUE_ID, hash);
        resolver.insert(ReaderDBUtils.READER_NOTE_DOCUMENT_URI, document);
        ContentValues shape = new ContentValues();
        shape.put(ReaderDBUtils.COLUMN_SHAPE_DOCUMENT_UNIQUE_ID, hash);
        resolver.insert(ReaderDBUtils.READER_NOTE_SHAPE_URI, shape);
        OnyxStatisticsModel statistics = new OnyxStatisticsModel();
        statistics.md5 = hash;
        statistics.type = 0;
        statistics.status = 0;
        statistics.eventTime = new Date();
        DataProviderManager.getRemoteStatisticsProvider().saveStatisticsList(Collections.singletonList(statistics));
    }

    private int rows(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private int annotations(String hash) {
        return library.loadAnnotations("reader", hash, OrderBy.fromProperty(Annotation_Table.id).ascending()).size();
    }

    @Test
    public void deletesABooksUserDataEverywhere() {
        userData("one");
        userData("two");

        ReaderDBUtils.deleteBookData(context, "/books/one.pdf");
        assertFalse(library.findMetadataByPath(context, "/books/one.pdf").hasValidId());
        assertEquals(0, annotations("one"));
        assertEquals(1, annotations("two"));
        assertEquals(1, rows(ReaderDBUtils.READER_NOTE_DOCUMENT_URI));
        assertEquals(1, rows(ReaderDBUtils.READER_NOTE_SHAPE_URI));
        assertEquals(1, DataProviderManager.getRemoteStatisticsProvider().getUnPushCount());

        ReaderDBUtils.deleteBookData(context, "/books/none.pdf");
        ReaderDBUtils.clearUserData(context, "two");
        assertTrue(library.findMetadataByPath(context, "/books/two.pdf").hasValidId());
        assertEquals(0, annotations("two"));
        assertEquals(0, rows(ReaderDBUtils.READER_NOTE_SHAPE_URI));
        assertEquals(0, DataProviderManager.getRemoteStatisticsProvider().getUnPushCount());
    }
}
