// Stand-in for xUtils3's org.xutils.db.sqlite.WhereBuilder, written for this project.
package org.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A WHERE condition such as {@code "taskid" = ?}; values are kept apart and bound as parameters.
 */
public class WhereBuilder {
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(columnName, op, value);
        return builder;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        sql.append(" AND ");
        append(columnName, op, value);
        return this;
    }

    private void append(String columnName, String op, Object value) {
        if (columnName == null || !NAME.matcher(columnName).matches()) {
            throw new IllegalArgumentException("bad column name: " + columnName);
        }
        String operator = op == null ? "" : op.trim().toUpperCase();
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        sql.append('"').append(columnName).append("\" ").append(operator).append(" ?");
        args.add(value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : value);
    }

    /** The condition with a "?" for each value. */
    public String toSql() {
        return sql.toString();
    }

    /** The values, in the order of their "?". */
    public Object[] getArgs() {
        return args.toArray();
    }
}
