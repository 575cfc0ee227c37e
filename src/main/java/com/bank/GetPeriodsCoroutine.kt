/*
 * Keeps periodCategoriesState in step with the selected period. Each non-null selection starts a
 * fresh getPeriods flow, and a newer selection cancels the older flow so its results are not
 * written.
 */
package com.bank

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class GetPeriodsCoroutine(
    val viewModel: CashBackViewModel,
) {
    /**
     * Returns only when selectedPeriod completes.
     */
    suspend operator fun invoke() {
        val viewModel = viewModel
        viewModel.selectedPeriod
            .filterNotNull()
            .transformLatest { period ->
                emitAll(
                    viewModel.useCase.getPeriods(
                        period,
                        viewModel.today,
                        viewModel.monthStart
                    )
                )
            }
            .collectLatest { result ->
                viewModel.periodCategoriesState.value = result
            }
    }
}
