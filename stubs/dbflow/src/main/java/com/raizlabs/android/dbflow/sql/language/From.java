package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * Stand-in for DBFlow 4's From: a SELECT or DELETE on a table, not yet restricted.
 */
public class From<T> extends BaseQueriable<T> {
    private final String action;

    From(String action, Class<T> table) {
        super(table);
        this.action = action;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    @Override
    public String getQuery() {
        return action + " FROM " + FlowManager.getTableName(table);
    }
}
