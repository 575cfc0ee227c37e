/*
 * Room access to the design table, treated as a single row that insertDesign replaces in one
 * transaction.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.DesignEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DesignDao : BaseDao<DesignEntity> {

    @Query("SELECT * FROM design LIMIT 1")
    fun getDesign(): DesignEntity?

    @Query("SELECT * FROM design")
    fun getDesignFlow(): Flow<DesignEntity?>

    @Delete
    fun deleteAll(design: DesignEntity)

    @Transaction
    fun insertDesign(design: DesignEntity) {
        // When the table is still empty, the delete is skipped and only the insert runs.
        getDesign()?.let { deleteAll(it) }
        insert(design)
    }

}
