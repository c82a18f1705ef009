/*
 * Adds a TEXT column to the NoteModel table during a database migration. The column is named after
 * the model's source property.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_7_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_7_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column name comes from the table property, so the new column matches what the
        // adapter binds and reads.
        this.addColumn(SQLiteType.TEXT, NoteModel_Table.source.getNameAlias().name());
    }

}
