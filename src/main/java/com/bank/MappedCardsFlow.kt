/*
 * Turns a CardsAndAccountsSource into a CardsAndAccounts flow, forwarding each result's data
 * unchanged through a MappingCollector wrapper.
 */
package com.bank

import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import kotlinx.coroutines.flow.FlowCollector

internal class MappedCardsFlow(
    val source: CardsAndAccountsSource,
) : Flow2<CardsAndAccounts> {
    override suspend fun collect(collector: FlowCollector<CardsAndAccounts>) {
        source.collect(MappingCollector(collector = collector))
    }
}
