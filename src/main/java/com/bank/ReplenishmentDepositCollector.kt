/*
 * Collects the "UAH" depo senders flow and mirrors each emission into the view model's live data.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class ReplenishmentDepositCollector(val viewModel: AgreementViewModel) {

    suspend fun collectReplenishmentDeposits() {
        // collectLatest suspends until the flow completes, and each new emission replaces the
        // previous value.
        viewModel.repository.getDepoSenders("UAH").collectLatest {
            viewModel.depoSendersLive.value = it
        }
    }

}
