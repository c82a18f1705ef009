/*
 * Declares the sync database for DBFlow, with table adapters for the folder and note sync models.
 * Foreign keys, backup and consistency checks are off, and the version comes from
 * OnyxSyncDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.OnyxSyncDatabase;
import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel_Table;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel_Table;

public final class OnyxSyncDatabaseOnyxSyncDatabase_Database extends DatabaseDefinition {
    /**
     * Both adapters are registered through the holder, so either model class leads back to this
     * database.
     */
    public OnyxSyncDatabaseOnyxSyncDatabase_Database(DatabaseHolder databaseHolder) {
        addModelAdapter(new OnyxFolderSyncModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new OnyxNoteSyncModel_Table(databaseHolder, this), databaseHolder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return OnyxSyncDatabase.class;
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
        return OnyxSyncDatabase.VERSION;
    }
}
