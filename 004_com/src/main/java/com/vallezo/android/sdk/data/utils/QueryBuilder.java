/*
 * Builds DBFlow conditions and sort settings for Metadata queries; every method is static and
 * keeps no state, and the mapping from SortBy to a column falls back to the QueryUtils default
 * whenever a key has no column of its own.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class QueryBuilder {

    /**
     * A null value matches rows where the column is NULL, since "= NULL" matches nothing.
     */
    public static Operator getNullOrEqualCondition(Property<String> property, String value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    /**
     * Matches rows whose column is NULL or equals value, so rows with no value pass alongside
     * exact matches.
     */
    public static OperatorGroup getNullWithEqualCondition(Property<String> property, String value) {
        return OperatorGroup.clause().or(property.isNull()).or(property.eq(value));
    }

    public static void andWith(OperatorGroup group, Operator condition) {
        // Mutates the given group in place, adding the condition with AND.
        group.and(condition);
    }

    public static QueryArgs allBooksQuery(SortBy sortBy, SortOrder order) {
        // Only the sort fields are set; every other QueryArgs field keeps whatever its constructor
        // gives.
        QueryArgs queryArgs = new QueryArgs();
        queryArgs.sortBy = sortBy;
        queryArgs.order = order;
        return queryArgs;
    }

    /**
     * The Metadata column a sort key orders by; keys without one use the default sort column.
     */
    public static String getSortColumn(SortBy sortBy) {
        if (sortBy == null) {
            return QueryUtils.defaultSortBy();
        }
        switch (sortBy) {
            case Name:
                // Name sorting comes from QueryUtils rather than a plain column alias.
                return QueryUtils.sortByName();
            case FileType:
                return Metadata_Table.type.getNameAlias().getNameAsKey();
            case Size:
                return Metadata_Table.size.getNameAlias().getNameAsKey();
            case BookTitle:
                return Metadata_Table.title.getNameAlias().getNameAsKey();
            case Author:
                return Metadata_Table.authors.getNameAlias().getNameAsKey();
            case Publisher:
                return Metadata_Table.publisher.getNameAlias().getNameAsKey();
            // Both keys sort on lastAccess, so LastOpenTime and RecentlyRead give the same order.
            case LastOpenTime:
            case RecentlyRead:
                return Metadata_Table.lastAccess.getNameAlias().getNameAsKey();
            case Ordinal:
                return Metadata_Table.ordinal.getNameAlias().getNameAsKey();
            case UpdateAt:
                return Metadata_Table.updatedAt.getNameAlias().getNameAsKey();
            // Any key not listed, like the null case above, uses the default sort column.
            default:
                return QueryUtils.defaultSortBy();
        }
    }
}
