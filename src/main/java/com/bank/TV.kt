package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Reloads the deposits from the server on every request signal and publishes the latest result.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun DepositsViewModel.subscribeDepositsRequest() {
    // flatMapLatest drops an in-flight server load as soon as a newer request signal arrives, so
    // only the newest request can publish.
    val deposits = depositsRequests.asFlow().flatMapLatest {
        repository.getDepositsFromServer()
    }
    Ua.r(Fd0(deposits), 1).collectLatest { result ->
        depositsResult.value = result as Result
    }
}
