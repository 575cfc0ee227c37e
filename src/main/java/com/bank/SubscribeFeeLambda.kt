/*
 * Builds and collects a pipeline from the view model's stateFlow into its withdrawState. States
 * are debounced by 500 ms and repeats are dropped. Only states with a plastic ID or an account,
 * and also a non-null amount, reach the fee request. A new state cancels the fee flow still
 * running for the previous one, and each fee result is written into withdrawState.
 */
package com.bank

import com.bank.WithDrawCashbackViewModel.WithdrawRequestModel
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.WithdrawDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

// Collects fee calculations from the withdraw state flow; cancels the previous fee request when a new state arrives
class SubscribeFeeLambda(private val viewModel: WithDrawCashbackViewModel) : suspend (CoroutineScope) -> Unit {

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val amountFlow = viewModel.stateFlow
        // A state passes only after 500 ms with no newer state, and only if it differs from the
        // last state passed.
        val debouncedFlow = ReceiveFlow(amountFlow.debounce(500L).distinctUntilChanged())
        // The recipient check runs before the amount check, so a state must satisfy both filters
        // to request a fee.
        val notRecentFlow = FilterNotFeeFlow(debouncedFlow)
        val filteredFlow = FilteredFeeFlow(notRecentFlow)
        // transformLatest cancels the fee flow for the previous state once a newer state arrives,
        // so results of stale requests stop being emitted.
        val flatMapFlow = filteredFlow.transformLatest(FeeFlatMapper(viewModel)::invoke)
        flatMapFlow.collectLatest(FeeResultCollector(viewModel)::emit)
    }

    private class FeeResultCollector(private val viewModel: WithDrawCashbackViewModel) {
        suspend fun emit(value: Result<WithdrawDomain>) {
            // Each result overwrites the previous one, so withdrawState holds only the latest fee
            // outcome.
            viewModel.withdrawState.value = value
        }
    }

    private class FeeFlatMapper(private val viewModel: WithDrawCashbackViewModel) {
        suspend fun invoke(collector: FlowCollector<Result<WithdrawDomain>>, upstreamValue: WithdrawRequestModel) {
            // The !! holds because FilteredFeeFlow passes only states whose amount is not null.
            // emitAll forwards every result of the fee flow downstream.
            viewModel.cashBackUseCase.getWithdrawFee(upstreamValue.plasticID, upstreamValue.account, upstreamValue.amount!!).let { collector.emitAll(it) }
        }
    }

    // Passes on only states that carry an amount
    private class FilteredFeeFlow(private val source: FilterNotFeeFlow) : Flow<WithdrawRequestModel> {
        override suspend fun collect(collector: FlowCollector<WithdrawRequestModel>) {
            source.collect(FilteredFeeCollector(collector))
        }

        private class FilteredFeeCollector(private val downstream: FlowCollector<WithdrawRequestModel>) : FlowCollector<WithdrawRequestModel> {
            override suspend fun emit(value: WithdrawRequestModel) {
                if (value.amount != null) {
                    downstream.emit(value)
                }
            }
        }
    }

    // Drops states that have neither a recipient id nor a recipient account
    private class FilterNotFeeFlow(private val source: ReceiveFlow) : Flow<WithdrawRequestModel> {
        override suspend fun collect(collector: FlowCollector<WithdrawRequestModel>) {
            source.collect(FilterNotFeeCollector(collector))
        }

        private class FilterNotFeeCollector(private val downstream: FlowCollector<WithdrawRequestModel>) : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // The cast throws if the upstream emits anything other than a
                // WithdrawRequestModel.
                val state = value as WithdrawRequestModel
                // Example: a state with a null plasticID but a set account still passes on.
                if (state.plasticID != null || state.account != null) {
                    downstream.emit(state)
                }
            }
        }
    }
}
