/*
 * Groups the use cases for setting a card's currency, fetching accounts and blocking an account,
 * with one Result-carrying event per operation for a screen to observe.
 */
package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.CurrencyCard
import com.bank.domain.usecase.account.BlockAccountUseCase
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase

class CardCurrencyViewModel(
    private val setCurrencyForCardUseCase: SetCurrencyForCardUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
    val blockAccounUseCase: BlockAccountUseCase
): ViewModel() {

    /**
     * Card currency data and the currency-change outcome are published on separate events.
     */
    val currencyCardResult = LiveEvent<Result<CurrencyCard>>()
    val setCurrencyResult = LiveEvent<Result<Unit>>()
    val accountsResult = LiveEvent<Result<List<Account>>>()
    val blockResult = LiveEvent<Result<Unit>>()
}
