/*
 * Declares how accounts are loaded and acted on. getAccountFromServer returns only Result<Unit>,
 * while account lists come from getAccountFromRoom as a Flow or from getAccountFromDb as a
 * one-shot list. Cards, blocking and SWIFT requisites are single suspend calls.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.account.AttachedCards
import com.bank.domain.model.card.SwiftRequisites

interface AccountRepository {
    fun getAccountFromServer(isOnlyAccount: Boolean? = null): Flow<Result<Unit>>

    fun getAccountFromRoom(): Flow<Result<List<Account>>>

    suspend fun getAttachedCards(accountId: String): Result<AttachedCards>

   suspend fun setAccountBlockedStatus(
        accountID: String,
        setBlockedStatus: Boolean
    ) : Result<Unit>

    suspend fun getAccountSwiftRequisites(accountId: String): Result<SwiftRequisites>

    /**
     * The Flow element is Account?, so collectors must handle null for an IBAN.
     */
    fun getAccountDataFromIban(accountIban: String): Flow<Account?>

    suspend fun getAccountFromDb(): List<Account>
}
