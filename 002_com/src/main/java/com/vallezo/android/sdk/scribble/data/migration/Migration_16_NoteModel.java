/*
 * Adds five NoteModel columns. Status, cloudNoteSize, cloudUpdatedAt and embeddedAt are INTEGER,
 * and commitId is TEXT. Names come from the generated table class.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_16_NoteModel extends AlterTableMigration<NoteModel> {

    public Migration_16_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The statements are queued in this order and executed by the base class. Every existing
        // note gets NULL in all five columns until a later data migration fills them.
        addColumn(SQLiteType.INTEGER, NoteModel_Table.status.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, NoteModel_Table.cloudNoteSize.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, NoteModel_Table.cloudUpdatedAt.getNameAlias().name());
        addColumn(SQLiteType.TEXT, NoteModel_Table.commitId.getNameAlias().name());
        addColumn(SQLiteType.INTEGER, NoteModel_Table.embeddedAt.getNameAlias().name());
    }

}
