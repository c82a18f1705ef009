/*
 * Holds the name and schema version of the OnyxCloud DBFlow database, plus two migrations that add
 * columns to the PushProduct table. The version 2 migration adds a text recordId column, and the
 * version 3 migration adds integer book_type and ebook_id columns. Column names come from the
 * generated PushProduct_Table, so they match the model's fields.
 */
package com.vallezo.android.sdk.data.db;

import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.model.PushProduct_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class OnyxCloudDatabase {

    public static final String NAME = "OnyxCloud";

    /**
     * The current schema version; a database created at a lower version goes through the column
     * additions below.
     */
    public static final int VERSION = 3;

    public static class Version3PushProductMigration extends AlterTableMigration<PushProduct> {

        public Version3PushProductMigration(Class<PushProduct> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, PushProduct_Table.book_type.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, PushProduct_Table.ebook_id.getNameAlias().name());
        }
    }

    public static class Version2PushProductMigration extends AlterTableMigration<PushProduct> {

        public Version2PushProductMigration(Class<PushProduct> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, PushProduct_Table.recordId.getNameAlias().name());
        }
    }
}
