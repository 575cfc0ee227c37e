/*
 * Supplies the helper's writable database on each call, so opening it waits until the first
 * invocation.
 */
package com.bank

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.functions.Function0

class WritableDatabaseProvider(
    private val dbHelper: android.database.sqlite.SQLiteOpenHelper
) : Function0<SQLiteDatabase> {
    override fun invoke(): SQLiteDatabase = dbHelper.getWritableDatabase()
}
