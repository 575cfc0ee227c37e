/*
 * Package-private base for cursor-backed entities. It shares one lazily created MicroOrm both for
 * reading rows into objects and for turning objects into ContentValues.
 */
package ua.telviro.data.rest.entities;

import android.content.ContentValues;
import android.database.Cursor;

import org.chalup.microorm.MicroOrm;

/*package*/ class BaseCursor {
    private static MicroOrm sMicroOrm;

    public static <T> T fromCursor(Cursor c, T domainObject) {
        return getMicroOrmInstance().fromCursor(c, domainObject);
    }

    public static MicroOrm getMicroOrmInstance() {
        // Created on first use, then reused by every caller.
        if (sMicroOrm == null) {
            sMicroOrm = new MicroOrm();
        }
        return sMicroOrm;
    }

    public ContentValues getContentValues() {
        // Maps this object's @Column fields, including those declared in subclasses, to column
        // values.
        return getMicroOrmInstance().toContentValues(this);
    }
}
