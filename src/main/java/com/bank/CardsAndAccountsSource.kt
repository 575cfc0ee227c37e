/*
 * Wraps an upstream flow of card-and-account results so that collectors receive only the
 * successful ones.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class CardsAndAccountsSource(private val upstream: Flow<Result<CardsAndAccounts>>) :
    Flow<Result<CardsAndAccounts>> {
    override suspend fun collect(collector: FlowCollector<Result<CardsAndAccounts>>) {
        // Each collection collects upstream again through a fresh SuccessFilterCollector, which
        // drops every non-SUCCESS value.
        upstream.collect(SuccessFilterCollector(collector))
    }
}
