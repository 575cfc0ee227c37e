/*
 * Maps a category result to a flow of subcategory results; errors and loading are re-wrapped as
 * one-item flows carrying no data.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CategoriesFlatMapSecond(val viewModel: CashBackViewModel) {
    suspend fun map(result: Result<List<Category>>): Flow<Result<List<Category>>> {
        return when (result.status) {
            Result.Status.SUCCESS -> {
                // On success the categories are stored first, then the fetch for subcategoryType
                // starts.
                viewModel.subcategoriesLiveData.value = result
                viewModel.repository.getCategories("", viewModel.subcategoryType)
            }
            Result.Status.ERROR -> flowOf(Result.failure(result.error!!, null))
            Result.Status.LOADING -> flowOf(Result.loading())
        }
    }
}
