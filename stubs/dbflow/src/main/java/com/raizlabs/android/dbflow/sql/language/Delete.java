package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow 4's Delete: DELETE FROM a table.
 */
public class Delete {
    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
