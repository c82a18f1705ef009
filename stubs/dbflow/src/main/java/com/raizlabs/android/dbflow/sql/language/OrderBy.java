package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in for DBFlow 4's OrderBy: `column` [COLLATE X ]ASC|DESC, descending until ascending() is
 * called.
 */
public class OrderBy {
    private final String column;
    private boolean ascending;
    private Collate collate;

    private OrderBy(String column) {
        this.column = column;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property.getQuery());
    }

    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    public OrderBy collate(Collate collate) {
        this.collate = collate;
        return this;
    }

    public String getQuery() {
        return column + " " + (collate != null ? "COLLATE " + collate.name() + " " : "") + (ascending ? "ASC" : "DESC");
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
