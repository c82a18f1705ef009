package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in for DBFlow 4's SQLite: entry points of the query builder.
 */
public class SQLite {
    public static Select selectCountOf(IProperty... properties) {
        return new Select(Method.count(properties));
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }
}
