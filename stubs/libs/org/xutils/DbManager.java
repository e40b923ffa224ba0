// Stand-in for xUtils3's org.xutils.DbManager, written for this project: a small ORM over
// SQLiteOpenHelper that maps the @Column fields of a @Table class by reflection.
package org.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xutils.common.util.KeyValue;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DbManager {
    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();

    DbManager(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use of each entity class.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Every row of the entity's table, or an empty list. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        String table = tableOf(entityType);
        List<Field> fields = columnsOf(entityType);
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = open(entityType);
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\"", null);
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                    if (index >= 0) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
            return result;
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Inserts the entity; an auto-generated id is written back into its id field. */
    public void save(Object entity) throws DbException {
        Class<?> entityType = entity.getClass();
        ContentValues values = new ContentValues();
        Field autoId = null;
        try {
            for (Field field : columnsOf(entityType)) {
                Column column = field.getAnnotation(Column.class);
                if (column.isId() && column.autoGen()) {
                    autoId = field;
                } else {
                    put(values, column.name(), field.get(entity));
                }
            }
            long rowId = open(entityType).insertOrThrow(tableOf(entityType), null, values);
            if (autoId != null) {
                autoId.set(entity, toIntegral(rowId, autoId.getType()));
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Sets the given columns on every row that matches the condition. */
    public int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) throws DbException {
        if (nameValuePairs == null || nameValuePairs.length == 0) {
            return 0;
        }
        ContentValues values = new ContentValues();
        for (KeyValue keyValue : nameValuePairs) {
            put(values, checkColumn(entityType, keyValue.key), keyValue.value);
        }
        String where = whereBuilder == null ? null : whereBuilder.toSql();
        try {
            return open(entityType).update(tableOf(entityType), values, where, whereArgs(whereBuilder));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** Deletes every row that matches the condition. */
    public int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        String where = whereBuilder == null ? null : whereBuilder.toSql();
        try {
            return open(entityType).delete(tableOf(entityType), where, whereArgs(whereBuilder));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private SQLiteDatabase open(Class<?> entityType) throws DbException {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableOf(entityType);
        synchronized (createdTables) {
            if (!createdTables.contains(table)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
                List<Field> fields = columnsOf(entityType);
                for (int i = 0; i < fields.size(); i++) {
                    Column column = fields.get(i).getAnnotation(Column.class);
                    sql.append(i == 0 ? "" : ", ").append('"').append(column.name()).append("\" ")
                            .append(sqlType(fields.get(i).getType()));
                    if (column.isId()) {
                        sql.append(column.autoGen() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                    }
                }
                db.execSQL(sql.append(')').toString());
                createdTables.add(table);
            }
        }
        return db;
    }

    private static String tableOf(Class<?> entityType) throws DbException {
        Table table = entityType.getAnnotation(Table.class);
        if (table == null) {
            throw new DbException(entityType.getName() + " has no @Table");
        }
        return table.name();
    }

    private static List<Field> columnsOf(Class<?> entityType) throws DbException {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        if (fields.isEmpty()) {
            throw new DbException(entityType.getName() + " has no @Column field");
        }
        return fields;
    }

    /** Only names of the entity's columns reach the SQL text. */
    private static String checkColumn(Class<?> entityType, String name) throws DbException {
        for (Field field : columnsOf(entityType)) {
            if (field.getAnnotation(Column.class).name().equals(name)) {
                return name;
            }
        }
        throw new DbException("no column " + name + " in " + entityType.getName());
    }

    private static String[] whereArgs(WhereBuilder whereBuilder) {
        if (whereBuilder == null) {
            return null;
        }
        Object[] args = whereBuilder.getArgs();
        String[] result = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            result[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return result;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, value.toString());
        }
    }

    /** A column value as the field's type; SQL NULL gives null, or 0 / false for a primitive. */
    private static Object read(Cursor cursor, int index, Class<?> type) {
        boolean isNull = cursor.isNull(index);
        if (type == String.class) {
            return isNull ? null : cursor.getString(index);
        }
        if (isNull && !type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class || type == Boolean.class) {
            return !isNull && cursor.getLong(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return isNull ? 0f : cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return isNull ? 0d : cursor.getDouble(index);
        }
        return toIntegral(isNull ? 0L : cursor.getLong(index), type);
    }

    private static Object toIntegral(long value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return (int) value;
        }
        return value;
    }

    public static class DaoConfig {
        private String dbName = "xUtils.db";

        public String getDbName() {
            return dbName;
        }

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }
    }
}
