/*
 * Describes the ShapeDatabase schema to DBFlow. The constructor registers one table adapter each
 * for the note and shape models, plus migrations keyed by the database version they apply to. The
 * overrides report the associated database class, version 6, and that foreign keys, backup and
 * consistency checks are all off.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.scribble.data.Migration_2_NoteModel;
import com.vallezo.android.sdk.scribble.data.Migration_2_ShapeModel;
import com.vallezo.android.sdk.scribble.data.Migration_3_NoteModel;
import com.vallezo.android.sdk.scribble.data.Migration_4_ShapeModel;
import com.vallezo.android.sdk.scribble.data.Migration_5_NoteModel;
import com.vallezo.android.sdk.scribble.data.Migration_6_NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.scribble.data.ShapeDatabase;
import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;

public final class ShapeDatabaseDefinition extends DatabaseDefinition {

    public ShapeDatabaseDefinition(DatabaseHolder holder) {
        // NoteModel adapter
        addModelAdapter(new NoteModel_Table(holder, this), holder);
        // ShapeModel adapter
        addModelAdapter(new ShapeModel_Table(holder, this), holder);

        // Migrations, registered under the database version they apply to
        addMigration(6, new Migration_6_NoteModel(NoteModel.class));
        addMigration(5, new Migration_5_NoteModel(NoteModel.class));
        // Only the shape table changes at version 4; versions 3, 5 and 6 touch only the note
        // table.
        addMigration(4, new Migration_4_ShapeModel(ShapeModel.class));
        addMigration(3, new Migration_3_NoteModel(NoteModel.class));
        addMigration(2, new Migration_2_NoteModel(NoteModel.class));
        // Version 2 has two migrations, one for each model table, registered in this order.
        addMigration(2, new Migration_2_ShapeModel(ShapeModel.class));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return ShapeDatabase.class;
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
        // This must stay at least the highest migration key above (6), or the version 6 note
        // migration would not be reached.
        return 6;
    }
}
