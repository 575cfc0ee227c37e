/*
 * Chains the cashback requests in order: periods, then loyalty info, then categories, then
 * subcategories. Each stage stores its successful input in the view model before starting the next
 * request, and invoke suspends while the final results are collected.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.PeriodCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest

class LoyaltyInfoLoader(val viewModel: CashBackViewModel) {

    suspend operator fun invoke() {
        val sourceFlow: Flow<Result<List<PeriodCategory>>> =
            viewModel.repository.getPeriods("", viewModel.startDate, viewModel.endDate)

        val mappedOnce: Flow<Result<LoyaltyInfo>> =
            sourceFlow.flatMapConcat(LoyaltyPeriodsMapper(viewModel)::map)

        // flatMapLatest cancels an unfinished category request when a newer loyalty result
        // arrives, whereas periods go through flatMapConcat and are handled one after another.
        val mappedTwice: Flow<Result<List<Category>>> =
            mappedOnce.flatMapLatest(CategoriesFlatMapFirst(viewModel)::map)

        val mappedThrice: Flow<Result<List<Category>>> =
            mappedTwice.flatMapLatest(CategoriesFlatMapSecond(viewModel)::map)

        mappedThrice.collectLatest(LoyaltyStateUpdater(viewModel)::emit)
    }
}
