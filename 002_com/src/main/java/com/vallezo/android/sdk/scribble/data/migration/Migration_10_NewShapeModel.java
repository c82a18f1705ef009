/*
 * Adds an INTEGER status column to the NewShapeModel table. The column name comes from the
 * generated table class, so it always matches the model field.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NewShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_10_NewShapeModel extends AlterTableMigration<NewShapeModel> {

    public Migration_10_NewShapeModel(Class<NewShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This only queues an ALTER TABLE ADD COLUMN, which the base migration runs later.
        // Existing rows get NULL status.
        addColumn(SQLiteType.INTEGER, NewShapeModel_Table.status.getNameAlias().name());
    }

}
