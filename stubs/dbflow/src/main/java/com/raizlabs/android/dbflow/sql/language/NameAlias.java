package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * Stand-in for DBFlow 4's NameAlias: a column name, quoted or as a plain key.
 */
public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = QueryBuilder.stripQuotes(name);
    }

    public String name() {
        return QueryBuilder.quote(name);
    }

    public String getNameAsKey() {
        return name;
    }

    @Override
    public String toString() {
        return name();
    }
}
