package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stand-in for DBFlow 4's BaseQueriable: runs a built statement. Without a database given, it runs
 * on the writable database of the table's database.
 */
public abstract class BaseQueriable<T> {
    protected final Class<T> table;

    BaseQueriable(Class<T> table) {
        this.table = table;
    }

    public abstract String getQuery();

    DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * A SELECT returns its cursor; any other statement is executed and null is returned.
     */
    public FlowCursor query() {
        return query(database());
    }

    public FlowCursor query(DatabaseWrapper database) {
        String query = getQuery();
        if (query.startsWith("SELECT")) {
            return database.rawQuery(query, null);
        }
        database.execSQL(query);
        return null;
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper database) {
        FlowCursor cursor = query(database);
        if (cursor != null) {
            cursor.close();
        }
    }

    public long count() {
        return count(database());
    }

    /**
     * A statement that yields no row makes simpleQueryForLong throw SQLiteDoneException here;
     * DBFlow's count catches it and returns 0.
     */
    public long count(DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(getQuery());
        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData(DatabaseWrapper database) {
        return count(database) > 0;
    }

    public long executeUpdateDelete() {
        DatabaseStatement statement = database().compileStatement(getQuery());
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
