package com.bank

internal suspend fun TopUpPhoneAmountViewModel.subscribeCardsAccountsRoom() =
            cardsAndAccountsUseCase.getCardsAndAccountFromRoom().asFlow()
                    .buffer(2).collect {
                        if (!isSelected)
                            cardsAndAccountsState.value = it
                    }
