package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in for DBFlow 4's Select: SELECT * or SELECT of the given properties.
 */
public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + (properties.length == 0 ? "*" : join(properties)), table);
    }

    static String join(IProperty[] properties) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            joined.append(i > 0 ? "," : "").append(properties[i].getQuery());
        }
        return joined.toString();
    }
}
