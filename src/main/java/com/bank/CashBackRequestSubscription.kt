/*
 * Refetches loyalty info each time retryTrigger emits, and handles one trigger at a time. A
 * successful result updates the loading flag and the widget in loyaltyRef, puts that widget at the
 * tabTwo entry of accountItemsState, and then switches to the periods request. Loading and error
 * results are passed on as single-value flows. The collector puts the widget back with its period
 * categories sorted so that the cashbackKey category comes last.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import com.bank.domain.model.Result.Status
import com.bank.domain.model.cashback.PeriodCategory
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.transformLatest

class CashBackRequestSubscription(private val viewModel: TransactionViewModel, private val loyaltyRef: ValueHolder<AccountItem.WidgetCashback>) {
    suspend fun subscribeCashBackRequest() {
        viewModel.retryTrigger.asFlow().flatMapConcat {
            // transformLatest cancels a periods request that is still running when a newer loyalty
            // result arrives.
            viewModel.cashBackUseCase.getLoyaltyInfo().transformLatest { result ->
                emitAll( when(result.status) {
                    Status.SUCCESS -> {
                        viewModel.isLoadingState.value = result.data?.categoriesInfo?.isLoyaltyCanChange == true
                        // If the data or the balance is missing, the accrued period is 0.0.
                        loyaltyRef.value = loyaltyRef.value.copy(accruedPeriod = result.data?.currentBalance?.accruedPeriod ?: 0.0, showLoyaltyEditView = result.data?.categoriesInfo?.isLoyaltyCanChange == true)
                        viewModel.accountItemsState.value = viewModel.accountItemsState.value?.replaceFirstMatching(viewModel.tabTwo, loyaltyRef.value)
                        viewModel.cashBackUseCase.getPeriods("", viewModel.startDate, viewModel.endDate)
                    }
                    Status.LOADING -> {
                        SingleValueFlow(
                            Result.loading(
                            )
                        )
                    }
                    Status.ERROR -> {
                        SingleValueFlow(
                            Result.failure(
                                result.error!!
                            )
                        )
                    }
                })
            }
        }.collect {
            if (it.status == Status.SUCCESS) {
                val periodCategories = it.data!!
                // The sorted categories go only into the copy stored in accountItemsState, and
                // loyaltyRef keeps its earlier categories.
                viewModel.accountItemsState.value = viewModel.accountItemsState.value?.replaceFirstMatching(viewModel.tabTwo, loyaltyRef.value.copy(periodCategories =  periodCategories.sortedWith(
                CategoryTypeComparator(viewModel)
                )))
            }
        }
    }

    private class CategoryTypeComparator(private val viewModel: TransactionViewModel) : Comparator<PeriodCategory> {
        override fun compare(a: PeriodCategory, b: PeriodCategory): Int {
            // false sorts before true, so a cashbackKey category goes after the rest: [cashback,
            // food] becomes [food, cashback]. Other categories keep their order because sortedWith
            // is stable.
            return compareValues(
                a.categoryType == viewModel.cashbackKey,
                b.categoryType == viewModel.cashbackKey
            )
        }
    }
}
