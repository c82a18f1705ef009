/*
 * Adds a TEXT textStyle column to the ShapeModel table. The name is taken from the generated
 * ShapeModel_Table so it tracks the model field.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_10_ShapeModel extends AlterTableMigration<ShapeModel> {

    public Migration_10_ShapeModel(Class<ShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This queues the statement for the base class to run. Old rows hold NULL here.
        addColumn(SQLiteType.TEXT, ShapeModel_Table.textStyle.getNameAlias().name());
    }

}
