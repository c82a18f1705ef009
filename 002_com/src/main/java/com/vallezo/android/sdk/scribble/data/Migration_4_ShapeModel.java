/*
 * Extends an existing ShapeModel table with three REAL columns, one for orientation and two for
 * the rotation point's x and y.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_4_ShapeModel extends AlterTableMigration<ShapeModel> {

    public Migration_4_ShapeModel(Class<ShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each name is read from the generated ShapeModel_Table alias, so it stays aligned with
        // the model's mapping.
        addColumn(SQLiteType.REAL, ShapeModel_Table.orientation.getNameAlias().name());
        addColumn(SQLiteType.REAL, ShapeModel_Table.rotationPointXCoordinate.getNameAlias().name());
        addColumn(SQLiteType.REAL, ShapeModel_Table.rotationPointYCoordinate.getNameAlias().name());
    }
}
