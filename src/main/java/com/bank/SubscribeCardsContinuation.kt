/*
 * Collects cards and accounts from the Room use case into cardsAndAccountsState, skipping each
 * emission while isSelected is true; it suspends until the flow ends.
 */
package com.bank

import kotlinx.coroutines.flow.buffer

internal suspend fun TopUpPhoneAmountViewModel.subscribeCardsAccountsRoom() =
            getCardsAndAccountsUseCase.getCardsAndAccountFromRoom()
                    .buffer(2).collect {
                        if (!isSelected)
                            cardsAndAccountsState.value = it
                    }
