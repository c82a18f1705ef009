/*
 * Adds an INTEGER syncFrom column to the NoteModel table, named from the generated
 * NoteModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_18_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_18_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is queued for the base class to run. Existing notes get NULL syncFrom.
        addColumn(SQLiteType.INTEGER, NoteModel_Table.syncFrom.getNameAlias().name());
    }

}
