/*
 * Generic Room writes inherited by the DAOs. REPLACE inserts overwrite a conflicting row, while
 * the IGNORE inserts report -1 for a skipped row so callers can fall back to update.
 */
package com.bank.data.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T): LongArray

    /**
     * Returns -1 on conflict, which insertOrUpdate checks to switch to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(obj: T): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    @Delete
    fun delete(obj: T)

    /**
     * Conflicting rows are skipped and get -1 in the result, which upsertList relies on.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreAll(list: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<T>): LongArray

}
