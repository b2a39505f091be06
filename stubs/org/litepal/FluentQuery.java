// Stand-in for LitePal's FluentQuery (org.litepal): where/order/find over the model's table.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String[] conditions = new String[0];
    private String orderBy;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions.length > 0 ? conditions[0] : null;
        List<T> result = new ArrayList<>();
        try (Cursor c = LitePal.database(modelClass).query(LitePal.table(modelClass), null, where,
                LitePal.args(conditions), null, null, orderBy)) {
            while (c.moveToNext()) result.add(LitePal.read(modelClass, c));
        } catch (ReflectiveOperationException e) {
            // A reflection failure while reading a row comes out here as IllegalStateException,
            // where LitePal itself reports query errors as LitePalSupportException.
            throw new IllegalStateException(e);
        }
        return result;
    }
}
