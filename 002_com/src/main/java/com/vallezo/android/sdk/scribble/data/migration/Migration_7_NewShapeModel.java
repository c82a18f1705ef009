/*
 * Adds a TEXT placeId column to the HWRDataModel table, which is the table this class is typed on.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_7_NewShapeModel extends AlterTableMigration<HWRDataModel> {

    public Migration_7_NewShapeModel(Class<HWRDataModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is queued for the base class to run. Existing HWRDataModel rows hold NULL placeId.
        addColumn(SQLiteType.TEXT, HWRDataModel_Table.placeId.getNameAlias().name());
    }

}
