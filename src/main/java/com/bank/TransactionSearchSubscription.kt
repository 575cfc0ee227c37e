package com.bank

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Подписка на поисковые запросы по транзакциям.
 * Пустой запрос при отсутствии фильтров восстанавливает выборку
 * (см. [TransactionViewModel.restoreSelection]), иначе очищает список и убирает запрос из фильтра.
 */
class TransactionSearchSubscription(
    private val viewModel: TransactionViewModel
) {
    /**
     * The debounce waits until typing pauses, and distinctUntilChanged drops repeats, so the same
     * query twice in a row triggers no reload. Null queries are ignored.
     */
    suspend fun subscribe() {
        // The list is captured once, and clear() empties it in place before each new filtered load
        // so pages from the old query are not mixed in.
        val transactions = viewModel.loadedTransactions

        viewModel.pendingFilterFlow
            .debounce(viewModel.DEBOUNCE_MILLIS)
            .distinctUntilChanged()
            .collect { newQuery ->
                if (newQuery == null) return@collect
                val filter = viewModel.filterState
                val lastRequest = viewModel.swapDataState

                // A blank query counts as empty. It only restores the selection when a filter
                // object exists and has no category or start date.
                if (newQuery.isBlank()) {
                    // Пробельное поле поиска.
                    if (filter.value?.category == null && filter.value?.startDate == null) {

                        // Если фильтров нет - восстанавливаем список транзакций.
                        if (filter.value != null) viewModel.restoreSelection(true)
                    } else {

                        // Если фильтр активирован - очищаем список и убираем запрос из фильтра.
                        transactions.clear()
                        // Keeps the category and date filters and drops just the query. A null
                        // filter stays null.
                        filter.value = filter.value?.copy(searchQuery = null)
                    }
                } else {

                    // Запрос не пустой -> очищаем список транзакций и ставим в фильтр.
                    transactions.clear()
                    // With no filter yet, a new one is created that holds only the query.
                    filter.value = filter.value?.copy(searchQuery = newQuery)
                        ?: TransactionViewModel.TransactionFilter(searchQuery = newQuery)

                    // Ставим флаг фильтрации.
                    (lastRequest.value?.copyForFilter()
                        ?: run {
                            // A selected card takes priority over an account when choosing the
                            // item to reload. With neither selected, no request is issued.
                            val itemId: String? = viewModel.selectedCardIdState.value
                                ?: viewModel.selectedAccountIdState.value

                            if (itemId != null) {
                                val isAccountSelected =
                                    viewModel.selectedCardIdState.value == null
                                TransactionViewModel.SwapTransactionData(
                                    id = itemId,
                                    isAccountSelected,
                                    isRefresh = false,
                                    key = null,
                                    lastId = null,
                                    filterEnabled = true,
                                    false,
                                    false
                                )
                            } else null
                        })
                        ?.let { lastRequest.value = it }
                }
            }
    }
}
