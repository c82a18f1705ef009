package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow 4's OperatorGroup: conditions joined in the order added, each by the AND or
 * OR it was added with, as (a AND b OR c). An empty group renders as "".
 */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean useParenthesis;

    OperatorGroup(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    public OperatorGroup orAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            or(condition);
        }
        return this;
    }

    @Override
    public String getQuery() {
        if (conditions.isEmpty()) {
            return "";
        }
        StringBuilder query = new StringBuilder(useParenthesis ? "(" : "");
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i > 0 ? separators.get(i) : "").append(conditions.get(i).getQuery());
        }
        return query.append(useParenthesis ? ")" : "").toString();
    }

    @Override
    public String columnName() {
        throw new UnsupportedOperationException("An OperatorGroup has no column");
    }

    @Override
    public Object value() {
        throw new UnsupportedOperationException("An OperatorGroup has no single value");
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
