/*
 * Registers four table adapters and the schema migrations of the shape database with DBFlow, and
 * reports its fixed settings. The constructor fills the adapter registry and the per-version
 * migration lists that the base definition holds. DBFlow's open helper later uses the adapters to
 * create tables. On an upgrade it runs the migrations whose version lies above the stored one and
 * up to getDatabaseVersion. The remaining overrides return constant flags that turn off foreign
 * keys, backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.scribble.data.ShapeDatabase;
import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;
import com.vallezo.android.sdk.scribble.data.migration.Migration_10_ShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_11_ShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_13_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_14_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_15_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_16_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_17_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_18_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_20_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_21_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_2_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_2_ShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_3_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_4_ShapeModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_5_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_6_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_7_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_8_NoteModel;
import com.vallezo.android.sdk.scribble.data.migration.Migration_9_ShapeModel;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory_Table;
import com.vallezo.android.sdk.scribble.data.model.ResourceModel_Table;

public final class ShapeDatabaseShapeDatabase_Database extends DatabaseDefinition {
    public ShapeDatabaseShapeDatabase_Database(DatabaseHolder databaseHolder) {
        // Each adapter is given this definition so it can reach the database it belongs to, and
        // the holder so the model class can be mapped back to this database.
        addModelAdapter(new NoteAccessHistory_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new NoteModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new ResourceModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new ShapeModel_Table(databaseHolder, this), databaseHolder);
        // Each migration is keyed by the schema version it upgrades to, and call order here does
        // not set run order. DBFlow walks versions upward from the stored one, so upgrading from
        // 14 to 17 runs 15, 16 and then 17. A version with no entry simply contributes no
        // migration.
        addMigration(21, new Migration_21_NoteModel(NoteModel.class));
        addMigration(20, new Migration_20_NoteModel(NoteModel.class));
        addMigration(18, new Migration_18_NoteModel(NoteModel.class));
        addMigration(17, new Migration_17_NoteModel());
        addMigration(16, new Migration_16_NoteModel(NoteModel.class));
        addMigration(15, new Migration_15_NoteModel());
        addMigration(14, new Migration_14_NoteModel(NoteModel.class));
        addMigration(13, new Migration_13_NoteModel(NoteModel.class));
        addMigration(11, new Migration_11_ShapeModel(ShapeModel.class));
        addMigration(10, new Migration_10_ShapeModel(ShapeModel.class));
        addMigration(9, new Migration_9_ShapeModel(ShapeModel.class));
        addMigration(8, new Migration_8_NoteModel(NoteModel.class));
        addMigration(7, new Migration_7_NoteModel(NoteModel.class));
        addMigration(6, new Migration_6_NoteModel(NoteModel.class));
        addMigration(5, new Migration_5_NoteModel(NoteModel.class));
        addMigration(4, new Migration_4_ShapeModel(ShapeModel.class));
        addMigration(3, new Migration_3_NoteModel(NoteModel.class));
        addMigration(2, new Migration_2_NoteModel(NoteModel.class));
        // Version 2 has two entries in one list. The NoteModel migration was added first, so it
        // runs before this ShapeModel migration.
        addMigration(2, new Migration_2_ShapeModel(ShapeModel.class));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // Ties this definition back to the annotated ShapeDatabase class, which DBFlow uses to
        // look the definition up.
        return ShapeDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // False means DBFlow does not turn on SQLite foreign key enforcement when it opens the
        // database.
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        // No backup copy of the database file is kept, so there is nothing to restore from if the
        // file is corrupted.
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        // No integrity check runs when the database is opened.
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        // Compared with the version stored in the file to choose which migrations run.
        return ShapeDatabase.VERSION;
    }
}
