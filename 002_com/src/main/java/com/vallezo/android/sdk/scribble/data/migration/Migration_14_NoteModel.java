/*
 * Adds two NoteModel columns: a TEXT associationId and an INTEGER associationType, named from the
 * generated table class.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_14_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_14_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both ADD COLUMN statements are queued here and run later by the base class. Existing
        // notes get NULL in each column.
        addColumn(SQLiteType.TEXT, NoteModel_Table.associationId.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, NoteModel_Table.associationType.getNameAlias().name());
    }

}
