/*
 * Adds an INTEGER column for NoteModel's lineLayoutBackground field to an existing table.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_2_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_2_NoteModel(Class<NoteModel> model) {
        super(model);
    }

    @Override
    public void onPreMigrate() {
        // Taking the name from the generated alias keeps it equal to the mapped column.
        addColumn(SQLiteType.INTEGER, NoteModel_Table.lineLayoutBackground.getNameAlias().name());
    }
}
