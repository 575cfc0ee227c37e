/*
 * Reads typed values from a Cursor by column name through a name-to-index map built by the caller;
 * a name missing from the map falls back to column 0.
 */
package ua.telviro.utils

import android.database.Cursor
import java.util.HashMap

object CursorUtils {

    @JvmStatic
    fun getIntegerValue(cursor: Cursor, columnIndexes: HashMap<String, Int>, columnName: String): Int {
        return cursor.getInt(columnIndexes[columnName] ?: 0)
    }

    @JvmStatic
    fun getFloatValue(cursor: Cursor, columnIndexes: HashMap<String, Int>, columnName: String): Float {
        return cursor.getFloat(columnIndexes[columnName] ?: 0)
    }

    @JvmStatic
    fun getStringValue(cursor: Cursor, columnIndexes: HashMap<String, Int>, columnName: String): String {
        return cursor.getString(columnIndexes[columnName] ?: 0)
    }
}
