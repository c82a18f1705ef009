/*
 * Gathers a library query's condition, column list, sort and page. The order and page render as
 * one SQL tail, and the projection comes from the added properties.
 */
package com.vallezo.android.sdk.data;

import com.vallezo.android.sdk.data.utils.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition, projection, order and page of a library query.
 */
public class QueryArgs {
    public OperatorGroup conditionGroup = OperatorGroup.clause();
    public String libraryUniqueId;
    public SortBy sortBy = SortBy.None;
    public SortOrder order = SortOrder.Desc;
    /**
     * With offset 0 and limit Integer.MAX_VALUE the default page covers every row.
     */
    public int offset = 0;
    public int limit = Integer.MAX_VALUE;
    private List<Property> propertyList = new ArrayList<>();

    public QueryArgs appendProperty(Property property) {
        propertyList.add(property);
        return this;
    }

    public QueryArgs andWith(OperatorGroup group) {
        conditionGroup.and(group);
        return this;
    }

    /**
     * An empty array selects every column.
     */
    public String[] getProjectionSet() {
        // With no properties added the array has length 0, which means all columns.
        String[] projection = new String[propertyList.size()];
        for (int i = 0; i < projection.length; i++) {
            projection[i] = propertyList.get(i).getNameAlias().getNameAsKey();
        }
        return projection;
    }

    private String getOrderByQuery() {
        // Any order other than Asc, including null, yields DESC.
        return QueryBuilder.getSortColumn(sortBy) + (order == SortOrder.Asc ? " ASC" : " DESC");
    }

    public String getOrderByQueryWithLimitOffset() {
        // With limit 20 and offset 40 this ends in " LIMIT 20 OFFSET 40"; the defaults give "
        // LIMIT 2147483647 OFFSET 0".
        return getOrderByQuery() + " LIMIT " + limit + " OFFSET " + offset;
    }
}
