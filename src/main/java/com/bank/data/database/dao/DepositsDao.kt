/*
 * Room access to the deposits table; insertDepositsEntity swaps the whole table for the given list
 * in one transaction.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.DepositsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DepositsDao : BaseDao<DepositsEntity> {

    @Query("SELECT * FROM deposits")
    fun getAllDepositsFlow(): Flow<List<DepositsEntity>>

    /**
     * There is no WHERE clause, so every deposit row is removed.
     */
    @Query("DELETE FROM deposits")
    fun deleteAllDepositsNotTriggered()

    @Transaction
    fun insertDepositsEntity(list: List<DepositsEntity>) {
        // Clearing first means only the given deposits remain afterwards.
        deleteAllDepositsNotTriggered()
        insert(list)
    }
}
