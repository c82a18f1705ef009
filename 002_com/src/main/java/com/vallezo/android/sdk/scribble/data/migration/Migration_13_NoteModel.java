/*
 * Adds two NoteModel columns: an INTEGER encryptionType and a TEXT digest. Names come from the
 * generated table class.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_13_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_13_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The two columns are queued in order, and the base class runs them. Existing rows hold
        // NULL in both until Migration_15_NoteModel resets encryptionType.
        addColumn(SQLiteType.INTEGER, NoteModel_Table.encryptionType.getNameAlias().name());
        addColumn(SQLiteType.TEXT, NoteModel_Table.digest.getNameAlias().name());
    }

}
