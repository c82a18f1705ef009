/*
 * Adds a TEXT text column to the NewShapeModel table, named from the generated
 * NewShapeModel_Table.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NewShapeModel_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration_4_NewShapeModel extends AlterTableMigration<NewShapeModel> {

    public Migration_4_NewShapeModel(Class<NewShapeModel> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // This is queued for the base class to run. Existing rows hold NULL text.
        addColumn(SQLiteType.TEXT, NewShapeModel_Table.text.getNameAlias().name());
    }

}
