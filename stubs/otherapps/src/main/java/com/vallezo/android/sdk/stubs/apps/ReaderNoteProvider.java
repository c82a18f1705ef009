package com.vallezo.android.sdk.stubs.apps;

/**
 * Stand-in for the reader app's note provider (content://com.vallezo.kreader.note.provider): the
 * note documents of a book keyed by uniqueId and their shapes keyed by documentUniqueId.
 */
public class ReaderNoteProvider extends TableProvider {
    public static final String AUTHORITY = "com.vallezo.kreader.note.provider";

    @Override
    protected String databaseName() {
        return "readernote.db";
    }

    @Override
    protected String[] creationQueries() {
        return new String[]{
                "CREATE TABLE ReaderNoteDocumentModel (_id INTEGER PRIMARY KEY AUTOINCREMENT, uniqueId TEXT)",
                "CREATE TABLE ReaderNoteShapeModel (_id INTEGER PRIMARY KEY AUTOINCREMENT, documentUniqueId TEXT)"
        };
    }
}
