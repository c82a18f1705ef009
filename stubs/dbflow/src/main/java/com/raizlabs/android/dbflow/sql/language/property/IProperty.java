package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow 4's IProperty: something that renders as a column or expression in a query.
 */
public interface IProperty {
    String getQuery();
}
