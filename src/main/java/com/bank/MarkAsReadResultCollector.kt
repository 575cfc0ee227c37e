/*
 * Turns each mark-as-read Result into the view model's navigationEventResult: loading stays
 * loading, success becomes a Unit success, and an error is passed on as a failure.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.FlowCollector

class MarkAsReadResultCollector(
    private val detailsViewModel: MarketingNotificationDetailsViewModel
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(result: Result<Unit>) {

        if (result.status == Result.Status.LOADING) {
            detailsViewModel.navigationEventResult.value = Result.loading()
        }

        if (result.status == Result.Status.SUCCESS) {
            // A success with null data throws here; otherwise the data itself is not used.
            result.data!!
            detailsViewModel.navigationEventResult.value = Result.success(Unit)
        }

        if (result.status == Result.Status.ERROR) {
            detailsViewModel.navigationEventResult.value = Result.failure(result.error!!)
        }
    }
}
