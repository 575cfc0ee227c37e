/*
 * Builds three streams from the view model's Room-backed use cases, each keeping only SUCCESS
 * results and unwrapping their lists. It publishes the latest combination of the three as a Triple
 * in combinedResults. Deposits also get their coin flag from the view model on the way through.
 */
package com.bank

import kotlinx.coroutines.flow.combine

class DepositsAndCreditsCollector(private val viewModel: ProductsViewModel) {
    suspend fun collect() {
        val depositsFlow =
            MappedDepositsFlow(
                DepositsFlow(viewModel.depositsUseCase.getDepositsFromRoom()),
                viewModel
            )
        val creditsFlow =
            CustomerCreditsDataFlow(
                CustomerCreditsFlow(viewModel.customerCreditsUseCase.getCustomerCreditsFromRoom())
            )
        val activeTasksFlow =
            ActiveTasksDataFlow(
                ActiveTasksFlow(viewModel.customerCreditsUseCase.getActiveTasksFromRoom())
            )

        // combine emits nothing until each of the three streams has emitted at least once. After
        // that, every new list is paired with the latest lists from the other two. collect
        // suspends until all three streams complete.
        combine(
            depositsFlow,
            creditsFlow,
            activeTasksFlow
        ) { deposits, credits, tasks ->
            Triple(deposits, credits, tasks)
        }.collect { triple ->
            viewModel.combinedResults.value = triple
        }
    }
}
