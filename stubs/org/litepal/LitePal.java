// Stand-in for LitePal (org.litepal), which no registry here serves: a table per model class over
// Android's own SQLite, with only the calls this project makes. Values are bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (db != null) db.close();
        db = null;
        tables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        return database(modelClass).delete(table(modelClass), where, args(conditions));
    }

    /** The database, with the model's table made on first use. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        // The database file name is fixed in this stub, whereas LitePal takes it from litepal.xml.
        if (db == null) db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // Each class's table is made once after each initialize and is never altered afterwards,
        // while LitePal creates and upgrades tables from the classes and version listed in
        // litepal.xml.
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The stored fields of a model: every non-static, non-transient field of the class and its own supertypes. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only integer, boolean, floating-point and String fields become columns here, so
                // a field of any other type, such as Date or byte[], which LitePal itself stores,
                // is left out of the table and is never saved or read.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == long.class || t == int.class || t == short.class || t == boolean.class
                || t == Long.class || t == Integer.class || t == Short.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) return "REAL";
        if (t == String.class) return "TEXT";
        return null;
    }

    public static ContentValues values(Object model) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                String name = f.getName().toLowerCase();
                if (v == null) cv.putNull(name);
                else if (v instanceof Boolean) cv.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Number && !(v instanceof Double || v instanceof Float)) cv.put(name, ((Number) v).longValue());
                else if (v instanceof Number) cv.put(name, ((Number) v).doubleValue());
                else cv.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    static <T> T read(Class<T> modelClass, Cursor c) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        T model = ctor.newInstance();
        for (Field f : columns(modelClass)) {
            int i = c.getColumnIndex(f.getName().toLowerCase());
            if (i < 0 || c.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
            else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
            else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
            else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
            else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
            else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
            else f.set(model, c.getString(i));
        }
        if (model instanceof LitePalSupport) ((LitePalSupport) model).assignId(c.getLong(c.getColumnIndexOrThrow("id")));
        return model;
    }
}
