/*
 * Filters a view model's utility providers by its search query and publishes the matching list. A
 * query is used only after searchQuery has been quiet for 400 ms. Providers match when the query
 * appears, ignoring case, in the provider name, service name, payee bank account or payee id. The
 * result list must also stay unchanged for another 400 ms before it is written to
 * providersMutable. isSaving turns true when filtering starts and false when a result is
 * collected.
 */
package com.bank

import com.bank.domain.model.utilities.UtilityProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
private class BindFilterCollector(
    private val viewModel: UtilitiesViewModel2
) {
    suspend fun bindFilter() {
        val collector: suspend (List<UtilityProvider>?) -> Unit = { value ->
            viewModel.run {
                // A null result, which happens when providers has no value, keeps the previous
                // list but still clears isSaving.
                if (value != null) {
                    viewModel.providersMutable.value = value
                }
                isSaving.value = false
            }
        }
        val flow = viewModel.searchQuery.debounce(400L)
            .flatMapLatest { filter ->
                flowOf(filterProviders(filter, viewModel))
            }
            .debounce(400L)
        flow.collectLatest(collector)
    }

    private fun filterProviders(filter: String, viewModel: UtilitiesViewModel2): List<UtilityProvider>? {
        viewModel.run {
            isSaving.value = true
            return providers.value?.filter {
                return@filter (it.name
                    .lowercase()
                    .contains(filter.lowercase()) ||
                        it.service.name.lowercase().contains(filter.lowercase()) ||
                        it.payee.bank.account.lowercase().contains(filter.lowercase()) ||
                        it.payee.id.lowercase().contains(filter.lowercase()))
            }
        }
    }
}
