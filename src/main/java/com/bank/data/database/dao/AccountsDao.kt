/*
 * Room access to the account table: reactive and one-shot reads of all rows, a lookup by IBAN, and
 * a transactional sync that mirrors a full incoming account list.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.AccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountsDao : BaseDao<AccountEntity> {

    @Query("SELECT * FROM account")
    fun getAllFlow(): Flow<List<AccountEntity>>

    @Query("SELECT * FROM account")
    fun getAll(): List<AccountEntity>

    @Delete
    fun deleteAll(accountList: List<AccountEntity>)

    @Transaction
    fun insertAccounts(accounts: List<AccountEntity>) {
        // Stored accounts whose id is missing from the new list are deleted first; e.g. stored
        // 1,2,3 and new 2,4 remove 1 and 3, then REPLACE writes 2 and 4.
        deleteAll(getAll().filter { it.id !in accounts.map { el -> el.id } })
        insert(accounts)
    }

    @Query("SELECT * FROM account WHERE iban == :accountIban")
    fun getAccountDataFromIban(accountIban: String): Flow<AccountEntity?>

}
