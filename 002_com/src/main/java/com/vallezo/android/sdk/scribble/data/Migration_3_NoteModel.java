/*
 * Adds one INTEGER column to an existing NoteModel table, named from the generated position alias.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * 为NoteModel表添加position字段
 */
public class Migration_3_NoteModel extends AlterTableMigration<NoteModel> {
    public Migration_3_NoteModel(Class<NoteModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // addColumn only queues the column; the ALTER TABLE statement runs when the migration
        // executes.
        addColumn(SQLiteType.INTEGER, NoteModel_Table.position.getNameAlias().name());
    }
}
