/*
 * Builds a suspend block that reads cards and accounts from the Room store and stores the
 * resulting Result in cardsAndAccountsResult.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.usecase.accountandcard.CardsAndAccounts

fun PaymentViewModel2.createGetCardOrAccountLambda(): suspend VM.() -> Unit = {
    val cardsAndAccountFromRoom = cardsAndAccountsRepository.getCardsAndAccountFromRoom()
    Ua.f(Ua.r(Fd0(cardsAndAccountFromRoom), 2)) { result: Result<CardsAndAccounts> ->
        cardsAndAccountsResult.value = result
    }
}
