package com.bank

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.usecase.card.GetCardSwiftRequisitesUseCase
import kotlinx.coroutines.launch

class CardSwiftViewModel(
    private val getSwiftUseCase: GetCardSwiftRequisitesUseCase
): ViewModel() {

    /**
     * Observers receive the card's SWIFT requisites wrapped in Result, so failures arrive through
     * the same stream.
     */
    val swiftRequisitesResult = LiveEvent<Result<SwiftRequisites>>()

    /**
     * Loads the requisites of a card or of an account; each emission (loading, then success or
     * failure) is posted to swiftRequisitesResult.
     */
    fun requestSwiftRequisites(cardOrAccount: Parcelable) {
        val flow = when (cardOrAccount) {
            is Card -> getSwiftUseCase.getCardRequisites(cardOrAccount.id)
            is Account -> getSwiftUseCase.getAccountRequisites(cardOrAccount.id)
            else -> return
        }
        viewModelScope.launch {
            flow.collect { swiftRequisitesResult.value = it }
        }
    }
}
