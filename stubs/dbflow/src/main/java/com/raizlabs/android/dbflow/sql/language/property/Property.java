package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

/**
 * Stand-in for DBFlow 4's Property: a column of a table, which builds the conditions on it.
 */
public class Property<T> implements IProperty {
    protected final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = new NameAlias(columnName);
    }

    /**
     * The converter that turns condition values into stored values; none for a plain column.
     */
    protected TypeConverter converter() {
        return null;
    }

    private Operator<T> op(String operation, Object value) {
        return new Operator<>(nameAlias, converter(), operation, value, true);
    }

    /**
     * This stub has only these operators; DBFlow's Property also has lessThan, between, notIn and
     * more.
     */
    public Operator<T> eq(T value) {
        return op("=", value);
    }

    public Operator<T> notEq(T value) {
        return op("!=", value);
    }

    public Operator<T> greaterThan(T value) {
        return op(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return op(">=", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return op("<=", value);
    }

    public Operator<T> like(String value) {
        return new Operator<>(nameAlias, null, " LIKE ", value, true);
    }

    public Operator<T> isNull() {
        return new Operator<>(nameAlias, null, " IS NULL", null, false);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(nameAlias, null, " IS NOT NULL", null, false);
    }

    public Operator.In<T> in(Collection<T> values) {
        return new Operator.In<>(nameAlias, converter(), values);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public String getQuery() {
        return nameAlias.name();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
