/*
 * Copies every account list that Room emits into accountsResult for as long as viewModelScope
 * lives.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun LinkAccountViewModel.subscribeAccounts() {
    viewModelScope.launch {
        getAccountsUseCase.getAccountFromRoom()
            .collectLatest { accountsResult.value = it }
    }
}
