/*
 * Declares the push database for DBFlow with a single table, PushNotification. Foreign keys,
 * backup and consistency checks are off, and the version comes from PushDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.PushDatabase;
import com.vallezo.android.sdk.data.model.v2.PushNotification_Table;

public final class PushDatabasePushDatabase_Database extends DatabaseDefinition {
    public PushDatabasePushDatabase_Database(DatabaseHolder databaseHolder) {
        addModelAdapter(new PushNotification_Table(databaseHolder, this), databaseHolder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return PushDatabase.class;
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
        return PushDatabase.VERSION;
    }
}
