/*
 * Adds a TEXT column to the HWRDataModel table during a database migration. The column is named
 * after the model's editText property.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.hwr.HWRDataModel;
import com.vallezo.android.sdk.scribble.hwr.HWRDataModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_8_HWRDataModel extends AlterTableMigration<HWRDataModel> {

    public Migration_8_HWRDataModel(Class<HWRDataModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The name is taken from the generated property rather than typed in, so it cannot drift
        // from the adapter's column name.
        this.addColumn(SQLiteType.TEXT, HWRDataModel_Table.editText.getNameAlias().name());
    }

}
