/*
 * Adds two REAL columns, pageOriginWidth and pageOriginHeight, to an existing NoteModel table
 * through DBFlow's alter-table migration.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_5_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_5_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns are queued here and added when the migration runs.
        addColumn(SQLiteType.REAL, NoteModel_Table.pageOriginWidth.getNameAlias().name());
        addColumn(SQLiteType.REAL, NoteModel_Table.pageOriginHeight.getNameAlias().name());
    }
}
