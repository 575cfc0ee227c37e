/*
 * Requests SWIFT requisites by id for a card or an account inside viewModelScope and writes every
 * emitted result into swiftRequisitesResult.
 */
package com.bank

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun SwiftRequisitesViewModel.getSwiftRequisites(requisitesTarget: Parcelable) {
    viewModelScope.launch {
        // A Parcelable that is neither a Card nor an Account matches no branch, so nothing is
        // requested and swiftRequisitesResult keeps its old value.
        when (requisitesTarget) {
            is Card -> {
                swiftUseCase.getCardRequisites(requisitesTarget.id)
                    .collectLatest { swiftRequisitesResult.value = it }
            }
            is Account -> {
                swiftUseCase.getAccountRequisites(requisitesTarget.id)
                    .collectLatest { swiftRequisitesResult.value = it }
            }
        }
    }
}
