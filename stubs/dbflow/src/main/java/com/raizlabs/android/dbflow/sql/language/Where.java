package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow 4's Where: the conditions (joined by AND), order, limit and offset of a
 * SELECT or DELETE, rendered in SQL order whatever order they were given in.
 */
public class Where<T> extends BaseQueriable<T> {
    private final From<T> from;
    private final OperatorGroup conditions = new OperatorGroup(false);
    private final List<OrderBy> orderBys = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(From<T> from) {
        super(from.table);
        this.from = from;
    }

    /**
     * Only AND joins conditions in this stub; DBFlow's Where also has or(), groupBy() and
     * having().
     */
    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        OrderBy orderBy = OrderBy.fromProperty(property);
        orderBys.add(ascending ? orderBy.ascending() : orderBy.descending());
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy);
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public List<T> queryList() {
        return FlowManager.getInstanceAdapter(table).loadList(query());
    }

    public T querySingle() {
        limit(1);
        return FlowManager.getInstanceAdapter(table).loadSingle(query());
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder(from.getQuery());
        String where = conditions.getQuery();
        if (!where.isEmpty()) {
            query.append(" WHERE ").append(where);
        }
        for (int i = 0; i < orderBys.size(); i++) {
            query.append(i > 0 ? "," : " ORDER BY ").append(orderBys.get(i).getQuery());
        }
        if (limit > -1) {
            query.append(" LIMIT ").append(limit);
        }
        if (offset > -1) {
            query.append(" OFFSET ").append(offset);
        }
        return query.toString();
    }
}
