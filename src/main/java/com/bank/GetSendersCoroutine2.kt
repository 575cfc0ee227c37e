package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun WithDrawCashbackViewModel.getSenders() {
    viewModelScope.launch {
        // collectLatest cancels unfinished handling of a result once a newer one arrives.
        depositsUseCase.getDepoSenders(currency).collectLatest { result ->
            sendersState.value = result
        }
    }
}
