package com.bank

import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest suspends until the flow completes; each result replaces the live data value.
 */
suspend fun CashBackViewModel.getInfoDetailsCoroutine(id: String) {
        repository.getInfoDetails(id).collectLatest { result -> cashbackInfoLiveData.value = result}
}
