// Stand-in for LitePal's LitePalSupport (org.litepal.crud): a model saved as one row of its class's table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    public void assignId(long id) {
        baseObjId = id;
    }

    public boolean save() {
        SQLiteDatabase db = LitePal.database(getClass());
        ContentValues values = LitePal.values(this);
        if (baseObjId > 0 && db.update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(LitePal.table(getClass()), null, values);
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    /** Updates the rows that match the conditions with this model's values, or saves it as a new row when none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length == 0) return save();
        int n = LitePal.database(getClass()).update(LitePal.table(getClass()), LitePal.values(this), conditions[0], LitePal.args(conditions));
        return n > 0 || save();
    }
}
