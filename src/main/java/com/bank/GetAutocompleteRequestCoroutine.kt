/*
 * Collects the autocomplete flow for one request id and maps each emission into the view model's
 * autocompleteResult as loading, success or failure.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collectLatest

class GetAutocompleteRequestCoroutine(
    private val viewModel: IbanViewModel,
    private val requestId: Int,
    private val query: String
) {
    suspend operator fun invoke() {
        viewModel.run {
            utilitiesUseCase.getAutocompleteValues(requestId)
                .collectLatest {
                    if (it.status == Result.Status.LOADING) {
                        autocompleteResult.value = Result.loading()
                    }
                    if (it.status == Result.Status.SUCCESS) {
                        // The data is paired with the query that produced it. A SUCCESS emission
                        // with null data throws here.
                        autocompleteResult.value = Result.success(query to it.data!!)
                    }
                    if (it.status == Result.Status.ERROR) {
                        // An ERROR emission with a null error throws a NullPointerException.
                        autocompleteResult.value = Result.failure(it.error!!)
                    }
                }
        }
    }
}
