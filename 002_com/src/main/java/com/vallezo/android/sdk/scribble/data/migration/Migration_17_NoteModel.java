/*
 * Sets status to 1 on every NoteModel row, giving the column added by Migration_16_NoteModel a
 * concrete value.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Migration_17_NoteModel extends BaseMigration {

    @Override
    public void migrate(@NonNull DatabaseWrapper database) {
        // With no where clause, all rows are updated, whatever their current status.
        SQLite.update(NoteModel.class).set(NoteModel_Table.status.eq(1)).execute(database);
    }

}
