/*
 * Reads the database flow of cards and accounts, wraps it in RoomFlowWrapper and
 * FlowUtils.withBuffer with 2, and stores every collected result in viewModel.cardsAndAccounts.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.usecase.accountandcard.CardsAndAccounts

/**
 * корутина для получения карт и счетов из базы данных
 * */
class CardsAccountsRoomCoroutine(val viewModel: ToPupMainViewModel) {
    suspend operator fun invoke() {
        val cardsAndAccountFromRoom = viewModel.cardsAndAccountsUseCase.getCardsAndAccountFromRoom()
        FlowUtils.collectEach(
            FlowUtils.withBuffer(RoomFlowWrapper(cardsAndAccountFromRoom), 2)
        ) { result: Result<CardsAndAccounts> ->
            viewModel.cardsAndAccounts.value = result
        }
    }
}
