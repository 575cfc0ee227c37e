package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Checks the recipient's EDRPOU code (and IIN, when given) with the bank (transfer/check_okpo);
 * every state of the request goes to unitResult.
 */
fun IbanViewModel.fetchFormIdNbu(okpo: List<String>) {
    viewModelScope.launch {
        checkIbanUseCase.checkOkpo(okpo).collectLatest { unitResult.value = it }
    }
}
