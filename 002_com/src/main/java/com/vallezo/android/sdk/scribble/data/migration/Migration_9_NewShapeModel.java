/*
 * Adds an INTEGER column to the HWRShapeModel table during a database migration. The column is
 * named after the model's color property.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.hwr.HWRShapeModel;
import com.vallezo.android.sdk.scribble.hwr.HWRShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_9_NewShapeModel extends AlterTableMigration<HWRShapeModel> {

    public Migration_9_NewShapeModel(Class<HWRShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column name comes from the property's name alias, so it matches the name the
        // HWRShapeModel adapter uses in its queries.
        this.addColumn(SQLiteType.INTEGER, HWRShapeModel_Table.color.getNameAlias().name());
    }

}
