/*
 * Adds three REAL columns to the ShapeModel table: orientation and the X and Y coordinates of a
 * rotation point. Each name comes from the generated ShapeModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.ShapeModel;
import com.vallezo.android.sdk.scribble.data.ShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_4_ShapeModel extends AlterTableMigration<ShapeModel> {

    public Migration_4_ShapeModel(Class<ShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The three ADD COLUMN statements are queued in this order and executed by the base class.
        // Existing shapes hold NULL in each new column.
        addColumn(SQLiteType.REAL, ShapeModel_Table.orientation.getNameAlias().name());
        addColumn(SQLiteType.REAL, ShapeModel_Table.rotationPointXCoordinate.getNameAlias().name());
        addColumn(SQLiteType.REAL, ShapeModel_Table.rotationPointYCoordinate.getNameAlias().name());
    }

}
