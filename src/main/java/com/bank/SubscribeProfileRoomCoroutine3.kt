package com.bank

import com.bank.domain.model.Result

suspend fun CreditProductsListViewModel.subscribeProfileRoom() {
    val profile = useCase.subscribeProfileRoom()
    // Only the first two results reach resultState; collection then stops.
    FlowOps.collectAll(FlowOps.limit(ResultFlow(profile), 2)) { result: Result ->
        resultState.value = result
    }
}
