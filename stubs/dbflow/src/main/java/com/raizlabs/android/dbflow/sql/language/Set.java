package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow 4's Set: UPDATE `table` SET `a`=1,`b`=2 on every row.
 */
public class Set<T> extends BaseQueriable<T> {
    private final SQLOperator[] assignments;

    Set(Class<T> table, SQLOperator[] assignments) {
        // There is no where() here, unlike DBFlow's Set, so this update always covers every row of
        // the table.
        super(table);
        this.assignments = assignments;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            query.append(i > 0 ? "," : "").append(assignments[i].getQuery());
        }
        return query.toString();
    }
}
