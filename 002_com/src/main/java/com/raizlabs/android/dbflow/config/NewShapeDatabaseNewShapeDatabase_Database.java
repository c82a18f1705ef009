/*
 * Declares the DBFlow database behind NewShapeDatabase. The constructor registers a model adapter
 * for each of its three tables (HWRDataModel, HWRShapeModel and NewShapeModel) with the shared
 * DatabaseHolder. It then registers one migration for each database version from 11 down to 2. The
 * overrides name NewShapeDatabase as the source class, report its version, and switch off foreign
 * keys, backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.scribble.data.NewShapeDatabase;
import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NewShapeModel_Table;
import com.vallezo.android.sdk.scribble.data.migration.Migration_10_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_11_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_2_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_3_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_4_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_5_HWRDataModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_6_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_7_NewShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_8_HWRDataModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_9_NewShapeModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel_Table;
import com.vallezo.android.sdk.scribble.hwr.HWRShapeModel;
import com.vallezo.android.sdk.scribble.hwr.HWRShapeModel_Table;

/**
 * Generated database definition that binds the tables and migrations of NewShapeDatabase.
 */
public final class NewShapeDatabaseNewShapeDatabase_Database extends DatabaseDefinition {
    /**
     * Runs while the holder is being built: every adapter and migration is registered here, so the
     * definition is complete once the constructor returns.
     */
    public NewShapeDatabaseNewShapeDatabase_Database(DatabaseHolder databaseHolder) {
        // Each table adapter is built with both the holder and this definition, and is registered
        // with this definition and the shared holder.
        addModelAdapter(new HWRDataModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new HWRShapeModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new NewShapeModel_Table(databaseHolder, this), databaseHolder);
        // Each migration is keyed by the database version it belongs to. Version 11 is the only
        // migration built without a model class; every other one is given the model class of the
        // table it alters.
        addMigration(11, new Migration_11_NewShapeModel());
        addMigration(10, new Migration_10_NewShapeModel(NewShapeModel.class));
        // Migrations 7 and 9 alter the HWR tables despite their names.
        addMigration(9, new Migration_9_NewShapeModel(HWRShapeModel.class));
        // Both migration 5 and migration 8 are given HWRDataModel, so two versions alter that same
        // table.
        addMigration(8, new Migration_8_HWRDataModel(HWRDataModel.class));
        addMigration(7, new Migration_7_NewShapeModel(HWRDataModel.class));
        addMigration(6, new Migration_6_NewShapeModel(NewShapeModel.class));
        addMigration(5, new Migration_5_HWRDataModel(HWRDataModel.class));
        addMigration(4, new Migration_4_NewShapeModel(NewShapeModel.class));
        addMigration(3, new Migration_3_NewShapeModel(NewShapeModel.class));
        addMigration(2, new Migration_2_NewShapeModel(NewShapeModel.class));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return NewShapeDatabase.class;
    }

    /**
     * Reports that foreign keys are not supported for this database.
     */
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

    /**
     * Read from NewShapeDatabase, so the version is declared in one place; the migrations above
     * are keyed up to 11.
     */
    @Override
    public final int getDatabaseVersion() {
        return NewShapeDatabase.VERSION;
    }
}
