/*
 * Streams the tariffs for a currency code into the view model's tariffs holder, each emission
 * replacing the previous value.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun NewCurrencyAccountViewModel.getTariffs(currencyCode: String) {
    viewModelScope.launch {
        tariffsUseCase(currencyCode).collectLatest {
            tariffs.value = it
        }
    }
}
