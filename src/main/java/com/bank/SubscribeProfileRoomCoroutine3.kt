/*
 * Suspending extension that writes the first two results from the use case's profile flow into
 * resultState, then returns.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import kotlinx.coroutines.flow.take

suspend fun CreditProductsListViewModel.subscribeProfileRoom() {
    val profile = useCase.subscribeProfileRoom()
    profile.take(2).collect { result: Result<List<Profile>> ->
        resultState.value = result
    }
}
