package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase

class CardSwiftViewModel(
    private val getSwiftUseCase: GetCardSwiftRequisitesUseCase
): ViewModel() {

    /**
     * Observers receive the card's SWIFT requisites wrapped in Result, so failures arrive through
     * the same stream.
     */
    val swiftRequisitesResult = LiveEvent<Result<SwiftRequisites>>()
}
