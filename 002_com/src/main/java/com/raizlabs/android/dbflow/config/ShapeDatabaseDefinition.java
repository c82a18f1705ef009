/*
 * Registers the two model table adapters and the schema migrations of the ShapeDatabase database,
 * and reports its fixed settings. The constructor must run first, since it fills the adapter and
 * migration lists that the base definition then uses. The overrides only return constants:
 * database version 5, with foreign keys, backup and consistency checks all turned off.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.scribble.data.Migration_2_NoteModel;
import com.vallezo.android.sdk.scribble.data.Migration_2_ShapeModel;
import com.vallezo.android.sdk.scribble.data.Migration_3_NoteModel;
import com.vallezo.android.sdk.scribble.data.Migration_4_ShapeModel;
import com.vallezo.android.sdk.scribble.data.Migration_5_NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.scribble.data.ShapeDatabase;
import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;

public final class ShapeDatabaseDefinition extends DatabaseDefinition {
  public ShapeDatabaseDefinition(DatabaseHolder holder) {
    addModelAdapter(new NoteModel_Table(holder, this), holder);
    addModelAdapter(new ShapeModel_Table(holder, this), holder);
    // Each migration is keyed by a database version number, from 5 down to 2.
    addMigration(5, new Migration_5_NoteModel(NoteModel.class));
    addMigration(4, new Migration_4_ShapeModel(ShapeModel.class));
    addMigration(3, new Migration_3_NoteModel(NoteModel.class));
    // Version 2 takes two entries, one per model, both under the same key.
    addMigration(2, new Migration_2_NoteModel(NoteModel.class));
    addMigration(2, new Migration_2_ShapeModel(ShapeModel.class));

  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ShapeDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return  false;
  }

  @Override
  public final boolean backupEnabled() {
    return  false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return  false;
  }

  @Override
  public final int getDatabaseVersion() {
    // Matches the highest key passed to addMigration in the constructor.
    return  5;
  }
}
