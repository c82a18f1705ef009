/*
 * Declares the DBFlow database behind NoteConfigDatabase, with a single table, ConfigKeyValueItem.
 * Like the shape database, it reports its own version and turns off foreign keys, backup and
 * consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.scribble.data.db.NoteConfigDatabase;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem_Table;

/**
 * Generated database definition that binds the table of NoteConfigDatabase.
 */
public final class NoteConfigDatabaseNoteConfigDatabase_Database extends DatabaseDefinition {
    public NoteConfigDatabaseNoteConfigDatabase_Database(DatabaseHolder databaseHolder) {
        // This table adapter is built from the definition alone, with no holder argument, but is
        // still registered with the holder.
        addModelAdapter(new ConfigKeyValueItem_Table(this), databaseHolder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return NoteConfigDatabase.class;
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
        // No migrations are registered here, so version changes rely on what the
        // DatabaseDefinition base does by default.
        return NoteConfigDatabase.VERSION;
    }
}
