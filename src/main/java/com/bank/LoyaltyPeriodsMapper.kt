/*
 * Stores a successful periods result, keeps only the periods matching the view model's end date
 * and category type, and then requests loyalty info; errors and loading pass on as one-item flows.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashback.PeriodCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class LoyaltyPeriodsMapper(val viewModel: CashBackViewModel) {
    suspend fun map(result: Result<List<PeriodCategory>>): Flow<Result<LoyaltyInfo>> {
        return when (result.status) {
            Result.Status.SUCCESS -> {
                viewModel.periodsLiveData.value = result

                // Null data leaves filteredPeriods as an empty list, never null.
                viewModel.filteredPeriods = result.data
                    ?.filter { it.fromDate == viewModel.endDate }
                    ?.filter { it.categoryType == viewModel.categoryType }
                    ?: emptyList()

                viewModel.repository.getLoyaltyInfo()
            }
            Result.Status.ERROR -> flowOf(Result.failure(result.error!!, null))
            Result.Status.LOADING -> flowOf(Result.loading())
        }
    }
}
