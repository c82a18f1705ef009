package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow 4's SQLOperator: a condition or assignment in a query.
 */
public interface SQLOperator {
    String columnName();

    Object value();

    String getQuery();
}
