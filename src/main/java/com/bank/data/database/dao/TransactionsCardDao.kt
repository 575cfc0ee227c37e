/*
 * Room access to transaction rows stored per card. A refresh clears that card's rows before
 * inserting, while a non-refresh call only adds rows with REPLACE. Reads are reactive, newest
 * first by tsCreated.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.TransactionEntityCard
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionsCardDao {

    @Query("SELECT * FROM transactions_cards WHERE idCard = :id ORDER BY tsCreated DESC")
    fun getTransactionFromCard(id: String): Flow<List<TransactionEntityCard>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTransactionCard(list: List<TransactionEntityCard>)

    @Query("DELETE FROM transactions_cards WHERE idCard = :id")
    fun deleteAllTransactionsCardNotTriggered(id: String)

    @Transaction
    fun insertTransactionCardEntity(
        list: List<TransactionEntityCard>,
        isRefresh: Boolean,
        cardId: String
    ) {
        // The delete is limited to cardId, so other cards' transactions are untouched.
        if (isRefresh) {
            deleteAllTransactionsCardNotTriggered(cardId)
        }

        // An empty list after a refresh leaves the card without rows; without a refresh it is a
        // no-op.
        if (list.isNotEmpty()) {
            insertTransactionCard(list)
        }
    }
}
