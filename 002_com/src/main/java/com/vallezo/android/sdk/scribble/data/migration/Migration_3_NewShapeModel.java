/*
 * Adds a TEXT textStyle column to the NewShapeModel table. The name comes from the generated
 * NewShapeModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NewShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_3_NewShapeModel extends AlterTableMigration<NewShapeModel> {

    public Migration_3_NewShapeModel(Class<NewShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is queued for the base class to run. Existing rows hold NULL textStyle.
        addColumn(SQLiteType.TEXT, NewShapeModel_Table.textStyle.getNameAlias().name());
    }

}
