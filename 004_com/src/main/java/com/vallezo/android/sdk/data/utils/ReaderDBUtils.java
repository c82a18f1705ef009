/*
 * Removes everything stored for one book: its reader note documents and note shapes, its
 * annotations, bookmarks and reading statistics, and finally its metadata record. deleteBookData
 * finds the metadata by file path through the remote data provider, takes its hash tag as the
 * unique id and calls clearUserData before removing the metadata. clearUserData can also be called
 * directly with an id. Each content-resolver delete matches the id against one column through a
 * bound argument and only logs when no row was removed.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.vallezo.android.sdk.data.db.table.OnyxAnnotationProvider;
import com.vallezo.android.sdk.data.db.table.OnyxBookmarkProvider;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.utils.Debug;

import java.util.Collections;

public class ReaderDBUtils {
    public static final String READER_AUTHORITY = "content://com.vallezo.kreader.note.provider";
    public static final Uri READER_NOTE_DOCUMENT_URI = Uri.parse("content://com.vallezo.kreader.note.provider/ReaderNoteDocumentModel");
    public static final Uri READER_NOTE_SHAPE_URI = Uri.parse("content://com.vallezo.kreader.note.provider/ReaderNoteShapeModel");

    /**
     * Note documents are matched on uniqueId, note shapes on documentUniqueId, and annotations and
     * bookmarks on idString; all four receive the same book id.
     */
    public static final String COLUMN_DOCUMENT_UNIQUE_ID = "uniqueId";
    public static final String COLUMN_SHAPE_DOCUMENT_UNIQUE_ID = "documentUniqueId";
    public static final String COLUMN_ID_STRING = "idString";

    public static void deleteBookData(Context context, final String filePath) {
        DataProviderBase providerBase = DataProviderManager.getRemoteDataProvider();
        final Metadata metadata = providerBase.findMetadataByPath(context, filePath);
        // Stops with nothing deleted when the path has no metadata or the metadata lacks a valid
        // id.
        if (metadata == null || !metadata.hasValidId()) return;
        final String uid = metadata.getHashTag();
        // User data is cleared before the metadata is removed, and the hash tag is the id that
        // every delete matches.
        clearUserData(context, uid);
        providerBase.removeMetadata(context, metadata);
    }

    public static void clearUserData(Context context, final String uniqueId) {
        // The deletions run in this order. A zero count from one is only logged and does not stop
        // the rest, but an exception from any step ends the sequence.
        deleteNoteDocuments(context, uniqueId);
        deleteNoteShapes(context, uniqueId);
        deleteAnnotations(context, uniqueId);
        deleteBookmarks(context, uniqueId);
        clearStatistics(context, uniqueId);
    }

    private static int deleteNoteDocuments(Context context, final String uniqueId) {
        Context appContext = context.getApplicationContext();
        ContentResolver contentResolver = appContext.getContentResolver();
        // The selection "uniqueId= ?" binds the id as an argument instead of splicing it into the
        // SQL text.
        int result = contentResolver.delete(READER_NOTE_DOCUMENT_URI, COLUMN_DOCUMENT_UNIQUE_ID + "= ?",
                new String[]{uniqueId});
        // Zero covers both a missing row and a provider that deleted nothing. It is logged at
        // debug level and still returned.
        if (result == 0) {
            Debug.d("delete NoteDocument failure or nothing to delete");
        }
        return result;
    }

    private static int deleteNoteShapes(Context context, final String uniqueId) {
        Context appContext = context.getApplicationContext();
        ContentResolver contentResolver = appContext.getContentResolver();
        // Shapes are keyed by the owning document's id, so this removes every shape of the book in
        // one call.
        int result = contentResolver.delete(READER_NOTE_SHAPE_URI, COLUMN_SHAPE_DOCUMENT_UNIQUE_ID + "= ?",
                new String[]{uniqueId});
        if (result == 0) {
            Debug.d("delete NoteShape failure or nothing to delete");
        }
        return result;
    }

    private static int deleteAnnotations(Context context, final String uniqueId) {
        Context appContext = context.getApplicationContext();
        ContentResolver contentResolver = appContext.getContentResolver();
        int result = contentResolver.delete(OnyxAnnotationProvider.CONTENT_URI, COLUMN_ID_STRING + "= ?",
                new String[]{uniqueId});
        if (result == 0) {
            Debug.d("delete annotations failure or nothing to delete");
        }
        return result;
    }

    private static int deleteBookmarks(Context context, final String uniqueId) {
        Context appContext = context.getApplicationContext();
        ContentResolver contentResolver = appContext.getContentResolver();
        int result = contentResolver.delete(OnyxBookmarkProvider.CONTENT_URI, COLUMN_ID_STRING + "= ?",
                new String[]{uniqueId});
        if (result == 0) {
            Debug.d("delete bookmarks failure or nothing to delete");
        }
        return result;
    }

    private static void clearStatistics(Context context, final String uniqueId) {
        // Statistics are cleared through the remote statistics provider rather than a content URI,
        // by passing a one-element list with the id.
        DataProviderManager.getRemoteStatisticsProvider().clearStatistics(Collections.singletonList(uniqueId));
    }
}
