/*
 * Sets associationType and encryptionType to 0 on every NoteModel row. This replaces the NULLs
 * left by the columns that Migration_14 and Migration_13 added.
 */
package com.vallezo.android.sdk.scribble.data.migration;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Migration_15_NoteModel extends BaseMigration {

    @Override
    public void migrate(@NonNull DatabaseWrapper database) {
        // These are two separate updates with no where clause. Each one rewrites all rows, so any
        // existing value also becomes 0.
        SQLite.update(NoteModel.class).set(NoteModel_Table.associationType.eq(0)).execute(database);
        SQLite.update(NoteModel.class).set(NoteModel_Table.encryptionType.eq(0)).execute(database);
    }

}
