package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Coroutine of [NBULimitsViewModel] that streams the limit details for [detailsKey]. */
internal class LoadLimitDetailsCoroutine(
    val viewModel: NbuLimitsViewModel,
    val detailsKey: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val limitDetails = viewModel.limitUseCase.getLimitDetails(detailsKey)
        // collectLatest cancels handling of a previous result when a new one arrives.
        limitDetails.collectLatest(LimitDetailsCollector(viewModel))
    }

    /** Publishes every emitted result to the view model. */
    class LimitDetailsCollector(
        val viewModel: NbuLimitsViewModel,
    ) : suspend (Result<CashbackInfoScreen>) -> Unit {

        override suspend fun invoke(result: Result<CashbackInfoScreen>) {
            // Every result, including loading and error, overwrites limitDetails.
            viewModel.cashbackResult.value = result
        }
    }
}
