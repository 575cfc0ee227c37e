/*
 * Watches customer credits and active tasks, transforms each stream, and writes every latest
 * pairing into the view model's credits-with-tasks state.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun CreditsListViewModel.getCreditsAndActiveTasks() {
    val customerCreditsFlow = customerCreditsUseCase.getCustomerCreditsFromRoom()
    val customerCreditsDataFlow = customerCreditsFlow
        .customerCreditsFlow()
        .customerCreditsDataFlow()
    val activeTasksFlow = customerCreditsUseCase.getActiveTasksFromRoom()
    val activeTasksDataFlow = activeTasksFlow
        .activeTasksFlow()
        .activeTasksDataFlow()

    // combine first emits once both flows have emitted, then re-pairs on each new value from
    // either.
    combine(customerCreditsDataFlow, activeTasksDataFlow) { credits, activeTasks ->
        Pair(credits, activeTasks)
    }.collectLatest { _creditsWithTasksState.value = it }
}
