package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DBFlow 4's DatabaseDefinition: one SQLite database, its tables and migrations.
 * The file is opened on first use. A new file gets every table, then every migration up to the
 * version; an older file gets any missing table, then the migrations above its version. Within a
 * version, migrations run in the order they were added.
 */
public abstract class DatabaseDefinition {
    final List<Class<?>> models = new ArrayList<>();
    final Map<String, Class<?>> modelTableNames = new HashMap<>();
    final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    final Map<Class<?>, QueryModelAdapter> queryModelAdapters = new HashMap<>();
    private final Map<Integer, List<Migration>> migrations = new HashMap<>();
    private DatabaseConfig databaseConfig;
    private OpenHelper openHelper;
    private DatabaseWrapper database;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    /**
     * Neither this nor areConsistencyChecksEnabled is read here: this stub's open helper keeps no
     * backup copy and runs no integrity check, which DBFlow's helper does when they return true.
     */
    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public boolean isInMemory() {
        return false;
    }

    public String getDatabaseName() {
        return databaseConfig != null && databaseConfig.databaseName != null
                ? databaseConfig.databaseName : getAssociatedDatabaseClassFile().getSimpleName();
    }

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelTableNames.put(modelAdapter.getTableName(), modelAdapter.getModelClass());
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected <T> void addQueryModelAdapter(QueryModelAdapter<T> queryModelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(queryModelAdapter.getModelClass(), this);
        queryModelAdapters.put(queryModelAdapter.getModelClass(), queryModelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            migrations.put(version, list = new ArrayList<>());
        }
        list.add(migration);
    }

    /**
     * The model class of a table name, given with or without backticks; null if none.
     */
    Class<?> getModelClassForName(String tableName) {
        Class<?> modelClass = modelTableNames.get(tableName);
        return modelClass != null ? modelClass : modelTableNames.get(QueryBuilder.quote(tableName));
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            openHelper = new OpenHelper(this);
            database = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return database;
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        database = null;
    }

    /**
     * Closes the database and opens it again under the config's name.
     */
    public void reopen(DatabaseConfig databaseConfig) {
        close();
        this.databaseConfig = databaseConfig;
        getWritableDatabase();
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    private void createAndMigrate(DatabaseWrapper database, int oldVersion, int newVersion) {
        database.beginTransaction();
        try {
            for (ModelAdapter<?> modelAdapter : modelAdapters.values()) {
                try {
                    database.execSQL(modelAdapter.getCreationQuery());
                } catch (SQLiteException e) {
                    Log.e("DBFlow", "Cannot create table " + modelAdapter.getTableName(), e);
                }
            }
            // Only Migration objects given to addMigration run here; unlike DBFlow, no SQL
            // migration files under the app's assets are read for a version.
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                List<Migration> list = migrations.get(version);
                if (list != null) {
                    for (Migration migration : list) {
                        migration.onPreMigrate();
                        migration.migrate(database);
                        migration.onPostMigrate();
                    }
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final DatabaseDefinition definition;

        OpenHelper(DatabaseDefinition definition) {
            super(FlowManager.getContext(), definition.isInMemory() ? null : definition.getDatabaseName() + ".db", null,
                    definition.getDatabaseVersion());
            this.definition = definition;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(definition.isForeignKeysSupported());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            definition.createAndMigrate(new DatabaseWrapper(db), -1, definition.getDatabaseVersion());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            definition.createAndMigrate(new DatabaseWrapper(db), oldVersion, newVersion);
        }
    }
}
