/*
 * Room access to the credits table, with a transactional sync that keeps the table equal to the
 * latest credit list, keyed by contractLoanID.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.CreditEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CreditsDao : BaseDao<CreditEntity> {

    @Query("SELECT * FROM credits")
    fun getAllFlow(): Flow<List<CreditEntity>>

    @Query("SELECT * FROM credits")
    fun getAll(): List<CreditEntity>

    @Delete
    fun deleteList(credits: List<CreditEntity>)

    @Transaction
    fun insertCredits(credits: List<CreditEntity>) {
        // An empty list clears every credit and skips the insert.
        if (credits.isEmpty()) {
            deleteList(credits = getAll())
        } else {
            // Stored credits whose contractLoanID is absent from the new list are removed; e.g.
            // stored A,B and new B,C remove A, then REPLACE writes B and C.
            deleteList(credits = getAll().filter { accountDb ->
                accountDb.contractLoanID !in credits.map { el -> el.contractLoanID }
            })
            insert(credits)
        }
    }

}
