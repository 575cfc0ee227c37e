/*
 * Room access to transaction rows stored per account. A refresh wipes that account's rows before
 * inserting, while a non-refresh call only adds rows with REPLACE. Reads are reactive and ordered
 * newest first by tsCreated.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.TransactionEntityAccount
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionsAccountDao {

    @Query("SELECT * FROM transactions_accounts WHERE idAccount = :id ORDER BY tsCreated DESC")
    fun getTransactionFromAccount(id: String): Flow<List<TransactionEntityAccount>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTransactionAccount(list: List<TransactionEntityAccount>)

    @Query("DELETE FROM transactions_accounts WHERE idAccount = :id")
    fun deleteAllTransactionsAccountNotTriggered(id: String)

    @Transaction
    fun insertTransactionAccountEntity(
        list: List<TransactionEntityAccount>,
        isRefresh: Boolean,
        accountId: String
    ) {
        // A refresh drops only this account's rows; other accounts keep theirs.
        if (isRefresh) {
            deleteAllTransactionsAccountNotTriggered(accountId)
        }

        // On refresh with an empty list the account ends up with no rows; without refresh an empty
        // list changes nothing.
        if (list.isNotEmpty()) {
            insertTransactionAccount(list)
        }
    }

    /**
     * Clears the transactions of every account at once.
     */
    @Query("DELETE FROM transactions_accounts")
    fun deleteAllTransactionsAccount()
}
