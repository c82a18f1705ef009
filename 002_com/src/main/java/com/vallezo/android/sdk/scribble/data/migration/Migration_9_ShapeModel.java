/*
 * Adds a TEXT column to the ShapeModel table during a database migration. The column is named
 * after the model's matrixValues property.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_9_ShapeModel extends AlterTableMigration<ShapeModel> {

    public Migration_9_ShapeModel(Class<ShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column name is read from the table property, so it stays in step with how the
        // adapter stores matrixValues.
        this.addColumn(SQLiteType.TEXT, ShapeModel_Table.matrixValues.getNameAlias().name());
    }

}
