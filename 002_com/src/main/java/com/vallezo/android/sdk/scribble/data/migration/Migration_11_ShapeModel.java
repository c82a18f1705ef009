/*
 * Adds a TEXT text column to the ShapeModel table, using the column name from the generated
 * ShapeModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_11_ShapeModel extends AlterTableMigration<ShapeModel> {

    public Migration_11_ShapeModel(Class<ShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is queued for the base class to execute. Existing rows get NULL text.
        addColumn(SQLiteType.TEXT, ShapeModel_Table.text.getNameAlias().name());
    }

}
