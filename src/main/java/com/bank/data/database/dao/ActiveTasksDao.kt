/*
 * Room access to the credit_active_tasks table, with a transactional sync that keeps only stored
 * tasks matching the incoming list by startDate and then upserts that list.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.ActiveTaskEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ActiveTasksDao : BaseDao<ActiveTaskEntity> {

    @Query("SELECT * FROM credit_active_tasks")
    fun getAllFlow(): Flow<List<ActiveTaskEntity>>

    @Query("SELECT * FROM credit_active_tasks")
    fun getAll(): List<ActiveTaskEntity>

    @Delete
    fun deleteList(credits: List<ActiveTaskEntity>)

    @Transaction
    fun insertActiveTasks(activeTasks: List<ActiveTaskEntity>) {
        // An empty list clears the table and skips the insert.
        if (activeTasks.isEmpty()) {
            deleteList(credits = getAll())
        } else {
            // A stored task is kept whenever any incoming task has the same startDate, so matching
            // here is by startDate, not by id.
            deleteList(credits = getAll().filter {
                it.startDate !in activeTasks.map { el -> el.startDate }
            })
            insert(activeTasks)
        }
    }

}
