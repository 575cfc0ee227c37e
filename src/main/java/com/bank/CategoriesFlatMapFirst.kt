/*
 * Maps a loyalty-info result to a flow of category results; errors and loading are re-wrapped as
 * one-item flows carrying no data.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CategoriesFlatMapFirst(val viewModel: CashBackViewModel) {
    suspend fun map(result: Result<LoyaltyInfo>): Flow<Result<List<Category>>> {
        return when (result.status) {
            Result.Status.SUCCESS -> {
                // On success the incoming result is stored first, then categories for categoryType
                // are fetched.
                viewModel.categoriesLiveData.value = result
                viewModel.repository.getCategories("", viewModel.categoryType)
            }
            Result.Status.ERROR -> flowOf(Result.failure(result.error!!, null))
            Result.Status.LOADING -> flowOf(Result.loading())
        }
    }
}
