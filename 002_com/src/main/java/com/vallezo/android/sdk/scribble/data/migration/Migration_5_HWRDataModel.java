/*
 * Adds a TEXT lang column to the HWRDataModel table. The name comes from the generated
 * HWRDataModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_5_HWRDataModel extends AlterTableMigration<HWRDataModel> {

    public Migration_5_HWRDataModel(Class<HWRDataModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is queued for the base class to run. Existing rows hold NULL lang.
        addColumn(SQLiteType.TEXT, HWRDataModel_Table.lang.getNameAlias().name());
    }

}
