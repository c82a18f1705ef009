package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for DBFlow 4's Operator: one condition on a column, such as `title`='a'. The value is
 * written into the SQL: converted first (by the property's converter, else by the converter
 * registered for its class), then numbers as they are, null as NULL and anything else quoted.
 */
public class Operator<T> implements SQLOperator {
    private final NameAlias nameAlias;
    private final TypeConverter converter;
    private final String operation;
    private final Object value;
    private final boolean hasValue;
    private Collate collate;

    public Operator(NameAlias nameAlias, TypeConverter converter, String operation, Object value, boolean hasValue) {
        this.nameAlias = nameAlias;
        this.converter = converter;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    public Operator<T> collate(Collate collate) {
        this.collate = collate;
        return this;
    }

    @Override
    public String columnName() {
        return nameAlias.name();
    }

    @Override
    public Object value() {
        return value;
    }

    @Override
    public String getQuery() {
        return columnName() + operation + (hasValue ? sqlValue(value) : "") + (collate != null ? " COLLATE " + collate.name() : "");
    }

    String sqlValue(Object value) {
        if (value != null) {
            TypeConverter typeConverter = converter != null ? converter : FlowManager.getTypeConverterForClass(value.getClass());
            if (typeConverter != null) {
                value = typeConverter.getDBValue(value);
            }
        }
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        // A Blob falls through to its toString and is quoted here, whereas DBFlow writes a Blob's
        // bytes as an X'…' hex literal.
        return DatabaseUtils.sqlEscapeString(value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
    }

    /**
     * `column` IN (v1,v2,...).
     */
    public static class In<T> extends Operator<T> {
        private final List<T> values;

        public In(NameAlias nameAlias, TypeConverter converter, Collection<T> values) {
            super(nameAlias, converter, " IN ", values, true);
            this.values = new ArrayList<>(values);
        }

        @Override
        public String getQuery() {
            StringBuilder query = new StringBuilder(columnName()).append(" IN (");
            for (int i = 0; i < values.size(); i++) {
                query.append(i > 0 ? "," : "").append(sqlValue(values.get(i)));
            }
            return query.append(")").toString();
        }
    }
}
