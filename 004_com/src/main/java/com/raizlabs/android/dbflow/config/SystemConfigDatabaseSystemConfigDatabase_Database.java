/*
 * Declares the system-config database for DBFlow, whose only table holds SystemKeyValueItem rows.
 * Foreign keys, backup and consistency checks are off, and the version comes from
 * SystemConfigDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.SystemConfigDatabase;
import com.vallezo.android.sdk.data.model.v2.SystemKeyValueItem_Table;

public final class SystemConfigDatabaseSystemConfigDatabase_Database extends DatabaseDefinition {
    public SystemConfigDatabaseSystemConfigDatabase_Database(DatabaseHolder databaseHolder) {
        addModelAdapter(new SystemKeyValueItem_Table(databaseHolder, this), databaseHolder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return SystemConfigDatabase.class;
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
        return SystemConfigDatabase.VERSION;
    }
}
