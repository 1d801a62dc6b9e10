/*
 * Stores only public fields, all as text, unlike LitePal, which also maps private fields to typed
 * columns.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for LitePal's model base: save() inserts a new row or updates the saved one, and
 * fills a public "id" field where the class has one.
 */
public class LitePalSupport {
    private long baseObjId;

    /** The public instance fields stored as columns, the id aside. */
    public static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                columns.add(field);
            }
        }
        return columns;
    }

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
            String table = getClass().getSimpleName();
            if (baseObjId > 0) {
                LitePal.database(getClass()).update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = LitePal.database(getClass()).insertOrThrow(table, null, values);
                setId();
            }
            // Always true here, or it throws; LitePal's save gives false when saving fails.
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills this object from the cursor's current row. */
    public void read(Cursor cursor) throws ReflectiveOperationException {
        baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field field : columns(getClass())) {
            String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
            field.set(this, value == null || field.getType() == String.class ? value : parse(field.getType(), value));
        }
        setId();
    }

    private void setId() throws ReflectiveOperationException {
        for (Field field : getClass().getFields()) {
            if (field.getName().equals("id")) {
                field.set(this, parse(field.getType(), String.valueOf(baseObjId)));
            }
        }
    }

    private static Object parse(Class<?> type, String value) {
        if (type == Long.class || type == long.class) {
            return Long.valueOf(value);
        }
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(value);
        }
        return value;
    }
}
