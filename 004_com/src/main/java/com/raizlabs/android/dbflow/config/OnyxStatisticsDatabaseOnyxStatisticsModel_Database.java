/*
 * Declares the statistics database for DBFlow: one table adapter, six migrations and a custom file
 * name. Foreign keys, backup and consistency checks are off, and the version comes from
 * OnyxStatisticsDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.OnyxStatisticsDatabase;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel_Table;

public final class OnyxStatisticsDatabaseOnyxStatisticsModel_Database extends DatabaseDefinition {
    public OnyxStatisticsDatabaseOnyxStatisticsModel_Database(DatabaseHolder databaseHolder) {
        addModelAdapter(new OnyxStatisticsModel_Table(databaseHolder, this), databaseHolder);
        // Each migration is keyed by a version from 8 down to 3; only the version 6 migration is
        // built without the model class.
        addMigration(8, new OnyxStatisticsDatabase.Version8Migration(OnyxStatisticsModel.class));
        addMigration(7, new OnyxStatisticsDatabase.Version7Migration(OnyxStatisticsModel.class));
        addMigration(6, new OnyxStatisticsDatabase.Version6Migration());
        addMigration(5, new OnyxStatisticsDatabase.Version5Migration(OnyxStatisticsModel.class));
        addMigration(4, new OnyxStatisticsDatabase.Version4Migration(OnyxStatisticsModel.class));
        addMigration(3, new OnyxStatisticsDatabase.Version3Migration(OnyxStatisticsModel.class));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return OnyxStatisticsDatabase.class;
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
        return OnyxStatisticsDatabase.VERSION;
    }

    /**
     * Of the definitions shown, only this one overrides the name, giving
     * OnyxStatisticsDatabase.NAME.
     */
    @Override
    public final String getDatabaseName() {
        return OnyxStatisticsDatabase.NAME;
    }
}
