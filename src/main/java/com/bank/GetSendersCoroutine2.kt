/*
 * Extends WithDrawCashbackViewModel with a call that collects depositor senders for the current
 * currency and stores each emitted Result in sendersState.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun WithDrawCashbackViewModel.getSenders() {
    viewModelScope.launch {
        // Runs in viewModelScope, so collection stops when that scope is cancelled.
        getDepositsUseCase.getDepoSenders(currency).collectLatest { result ->
            sendersState.value = result as Result<Senders>
        }
    }
}
