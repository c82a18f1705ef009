/*
 * Adds REAL pageOriginWidth and pageOriginHeight columns to the NoteModel table, named from the
 * generated NoteModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_5_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_5_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both statements are queued in order and run by the base class. Existing notes hold NULL
        // in each until written.
        addColumn(SQLiteType.REAL, NoteModel_Table.pageOriginWidth.getNameAlias().name());
        addColumn(SQLiteType.REAL, NoteModel_Table.pageOriginHeight.getNameAlias().name());
    }

}
