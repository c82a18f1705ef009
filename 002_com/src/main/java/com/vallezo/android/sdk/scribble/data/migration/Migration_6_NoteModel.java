/*
 * Adds two NoteModel columns: an INTEGER eraserWidth and a TEXT noteBackground. Names come from
 * the generated NoteModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_6_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_6_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both statements are queued in order and executed by the base class. Existing notes hold
        // NULL in each.
        addColumn(SQLiteType.INTEGER, NoteModel_Table.eraserWidth.getNameAlias().name());
        addColumn(SQLiteType.TEXT, NoteModel_Table.noteBackground.getNameAlias().name());
    }

}
