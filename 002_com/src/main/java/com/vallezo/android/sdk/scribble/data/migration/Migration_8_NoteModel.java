/*
 * Adds an INTEGER column to the NoteModel table during a database migration. The column is named
 * after the model's asyncStatus property.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_8_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_8_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column is added in onPreMigrate so it is queued on the ALTER TABLE migration before
        // that migration runs.
        this.addColumn(SQLiteType.INTEGER, NoteModel_Table.asyncStatus.getNameAlias().name());
    }

}
