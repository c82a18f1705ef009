package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Stand-in for DBFlow 4's IProperty: something that renders as a column or expression in a query.
 */
public interface IProperty {
    NameAlias getNameAlias();

    String getQuery();
}
