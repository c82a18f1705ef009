package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in for DBFlow 4's Method: COUNT over the given properties, or COUNT(*).
 */
public class Method implements IProperty {
    private final IProperty[] properties;

    private Method(IProperty... properties) {
        this.properties = properties;
    }

    public static Method count(IProperty... properties) {
        return new Method(properties);
    }

    /**
     * Throws in this stub, whereas DBFlow's Method extends Property and gives a name alias.
     */
    @Override
    public NameAlias getNameAlias() {
        throw new UnsupportedOperationException("A method has no column name");
    }

    @Override
    public String getQuery() {
        return "COUNT(" + (properties.length == 0 ? "*" : Select.join(properties)) + ")";
    }
}
