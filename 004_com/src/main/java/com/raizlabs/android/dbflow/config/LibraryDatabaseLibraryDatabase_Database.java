/*
 * Declares the library database for DBFlow. It registers nine table adapters and one query
 * adapter, turns off foreign keys, backup and consistency checks, and takes its version from
 * LibraryDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.LibraryDatabase;
import com.vallezo.android.sdk.data.model.Annotation_Table;
import com.vallezo.android.sdk.data.model.BookAnnotationCount_QueryTable;
import com.vallezo.android.sdk.data.model.Bookmark_Table;
import com.vallezo.android.sdk.data.model.Library_Table;
import com.vallezo.android.sdk.data.model.MetadataCollection_Table;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.data.model.SearchHistory_Table;
import com.vallezo.android.sdk.data.model.TagAnnotation_Table;
import com.vallezo.android.sdk.data.model.Tag_Table;
import com.vallezo.android.sdk.data.model.Thumbnail_Table;

public final class LibraryDatabaseLibraryDatabase_Database extends DatabaseDefinition {
    /**
     * Each table adapter is added together with the holder, so the holder can find this database
     * from any of these model classes.
     */
    public LibraryDatabaseLibraryDatabase_Database(DatabaseHolder databaseHolder) {
        addModelAdapter(new Metadata_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new Library_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new Annotation_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new Bookmark_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new Thumbnail_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new Tag_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new TagAnnotation_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new MetadataCollection_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new SearchHistory_Table(databaseHolder, this), databaseHolder);
        // BookAnnotationCount is a query model, the read-only result of a query rather than a
        // table, so it is added through addQueryModelAdapter and not as a model adapter.
        addQueryModelAdapter(new BookAnnotationCount_QueryTable(databaseHolder, this), databaseHolder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return LibraryDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        // Changing LibraryDatabase.VERSION changes the version this definition reports for the
        // database.
        return LibraryDatabase.VERSION;
    }
}
