/*
 * Declares account access: a server refresh that reports only its outcome, a Room read that
 * returns the account list, attached cards per account, and a lookup of one account by IBAN.
 */
package com.bank.domain.usecase.account

import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.account.AttachedCardsModel
import kotlinx.coroutines.flow.Flow

interface GetAccountsUseCase {
    fun getAccountFromServer(): Flow<Result<Unit>>

    fun getAccountFromRoom(): Flow<Result<List<Account>>>

    fun getAttachedCard(accountId: String): Flow<Result<List<AttachedCardsModel>>>

    /**
     * Emits null when no account matches the given IBAN, with no Result wrapper, so there is no
     * loading or error state.
     */
    fun getAccountDataFromIban(
        accountIban: String
    ): Flow<Account?>
}
