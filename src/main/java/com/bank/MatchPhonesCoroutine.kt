package com.bank

import com.bank.domain.model.transaction.TransactionDomainData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the phone-matched transactions of the card and account lists: the matched list
 * replaces the one published on transactionsState.
 */
class MatchPhonesCoroutine(private val viewModel: TransactionViewModel) : FlowCollector<List<TransactionDomainData>> {
    override suspend fun emit(value: List<TransactionDomainData>) {
        viewModel.transactionsState.value = value
    }
}

/**
 * Collector of the phone-matched transactions of the home transactions widget (slot 0 of
 * accountItemsState), as matchWithContactsWidget (MatchContactsLambda) does it: while a delayed
 * payment is set the widget stays empty.
 */
internal fun matchedWithPhonesCollector(viewModel: TransactionViewModel): suspend (List<TransactionDomainData>) -> Unit = { matched ->
    viewModel._accountItemsState.value = viewModel._accountItemsState.value?.withReplacedElement(
        index = 0,
        element = AccountItem.WidgetTransaction(if (viewModel.isDelayedPayment) emptyList() else matched)
    )
}
