/*
 * Uses one fixed database, litepal.db, and makes each class's table on first use; LitePal itself
 * reads the name, version and mapped classes from litepal.xml, which this stub ignores.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for the LitePal ORM over android.database.sqlite: one table per class, one column
 * per public field, created when the class is first used.
 */
public final class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
        tables.clear();
    }

    /** The open database, with the table of the given class in it. */
    public static synchronized SQLiteDatabase database(Class<?> type) {
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(type.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : LitePalSupport.columns(type)) {
                // Columns get no declared type here, unlike LitePal, which maps each field's type
                // to a column type.
                sql.append(", ").append(field.getName());
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    public static <T> T find(Class<T> type, long id) {
        List<T> found = where("id = ?", String.valueOf(id)).find(type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** conditions[0] is the where clause, the rest its arguments. */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static final class Query {
        private final String[] conditions;

        private Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            String[] args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = database(type).query(type.getSimpleName(), null, conditions[0], args,
                    null, null, "id")) {
                while (cursor.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    ((LitePalSupport) row).read(cursor);
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
