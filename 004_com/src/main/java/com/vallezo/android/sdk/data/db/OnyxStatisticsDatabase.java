/*
 * Declares the DBFlow database OnyxStatisticsModel at schema version 8 and the migrations that
 * bring an older OnyxStatisticsModel table up to it. DBFlow runs each @Migration whose version is
 * above the installed one and not above VERSION, in ascending order. A database at version 4
 * therefore receives steps 5 through 8. Versions 3, 4, 5, 7 and 8 add columns through
 * AlterTableMigration, and version 6 empties the table.
 */
package com.vallezo.android.sdk.data.db;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel_Table;
import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@Database(name = OnyxStatisticsDatabase.NAME, version = OnyxStatisticsDatabase.VERSION, generatedClassSeparator = "_")
public class OnyxStatisticsDatabase{
    /**
     * The database name is the same string as the table name that
     * OnyxStatisticsContentProvider_Provider uses.
     */
    public static final String NAME = "OnyxStatisticsModel";
    /**
     * A migration whose version is above this value does not run until this number is raised to
     * reach it.
     */
    public static final int VERSION = 8;

    @Migration(version = 3, database = OnyxStatisticsDatabase.class)
    public static class Version3Migration extends AlterTableMigration<OnyxStatisticsModel> {
        /**
         * DBFlow supplies the model class when it builds the migration, and the base class takes
         * the table name from it.
         */
        public Version3Migration(Class<OnyxStatisticsModel> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // addColumn only queues an ALTER TABLE ADD COLUMN, which the base class runs when the
            // migration executes. The column name comes from the property's name alias in
            // OnyxStatisticsModel_Table.
            addColumn(SQLiteType.TEXT, OnyxStatisticsModel_Table.accountId.getNameAlias().name());
        }
    }

    @Migration(version = 4, database = OnyxStatisticsDatabase.class)
    public static class Version4Migration extends AlterTableMigration<OnyxStatisticsModel> {
        public Version4Migration(Class<OnyxStatisticsModel> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The three TEXT columns are queued together, so a database upgrading past version 4
            // gets all of them in one step.
            addColumn(SQLiteType.TEXT, OnyxStatisticsModel_Table.uuid.getNameAlias().name());
            addColumn(SQLiteType.TEXT, OnyxStatisticsModel_Table.action.getNameAlias().name());
            addColumn(SQLiteType.TEXT, OnyxStatisticsModel_Table.chapter.getNameAlias().name());
        }
    }

    @Migration(version = 5, database = OnyxStatisticsDatabase.class)
    public static class Version5Migration extends AlterTableMigration<OnyxStatisticsModel> {
        public Version5Migration(Class<OnyxStatisticsModel> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds position as TEXT for databases at version 4 or lower.
            addColumn(SQLiteType.TEXT, OnyxStatisticsModel_Table.position.getNameAlias().name());
        }
    }

    @Migration(version = 6, database = OnyxStatisticsDatabase.class)
    public static class Version6Migration extends BaseMigration {
        @Override
        public void migrate(@NonNull DatabaseWrapper databaseWrapper) {
            // With a null where clause, every row is deleted. The columns stay in place, so a
            // database upgrading past version 6 keeps its schema but loses its recorded
            // statistics.
            databaseWrapper.delete("OnyxStatisticsModel", null, null);
        }
    }

    @Migration(version = 7, database = OnyxStatisticsDatabase.class)
    public static class Version7Migration extends AlterTableMigration<OnyxStatisticsModel> {
        public Version7Migration(Class<OnyxStatisticsModel> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds hideRecord with BLOB affinity, naming the column with the property's toString()
            // rather than its name alias.
            addColumn(SQLiteType.BLOB, OnyxStatisticsModel_Table.hideRecord.toString());
        }
    }

    @Migration(version = 8, database = OnyxStatisticsDatabase.class)
    public static class Version8Migration extends AlterTableMigration<OnyxStatisticsModel> {
        public Version8Migration(Class<OnyxStatisticsModel> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds readingProgress with REAL affinity so that it holds floating-point values.
            addColumn(SQLiteType.REAL, OnyxStatisticsModel_Table.readingProgress.toString());
        }
    }
}
