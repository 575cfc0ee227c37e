package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen

/**
 * Stores each result of sending the tax id in [EnterIpnViewModel].
 */
class SendTaxIdResultCollector(
    val viewModel: TaxIdViewModel
) : suspend (Result<AuthScreen>) -> Unit {
    /**
     * setValue must run on the main thread, so this collector must be called from the main
     * dispatcher.
     */
    override suspend fun invoke(value: Result<AuthScreen>) {
        // Every emitted result overwrites the previous one, so observers may see only the latest.
        viewModel.result.setValue(value)
    }
}
