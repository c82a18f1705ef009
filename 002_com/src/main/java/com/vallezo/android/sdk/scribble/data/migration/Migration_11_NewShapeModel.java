/*
 * Sets status to 0 on every NewShapeModel row. Rows that gained a NULL status from the column
 * added by Migration_10_NewShapeModel end up with a concrete value.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NewShapeModel_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Migration_11_NewShapeModel extends BaseMigration {

    @Override
    public void migrate(@NonNull DatabaseWrapper database) {
        // There is no where clause, so all rows are overwritten, including any that already held
        // another status.
        SQLite.update(NewShapeModel.class)
                .set(NewShapeModel_Table.status.eq(0))
                .execute(database);
    }

}
