/*
 * Fetches the accounts linked to a card by plastic id as a Result flow.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.account.AccountsForCard
import kotlinx.coroutines.flow.Flow

interface GetAccountsForCardUseCase {
    operator fun invoke(plasticId: String): Flow<Result<AccountsForCard>>
}
