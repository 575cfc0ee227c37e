/*
 * Passes each query string to the view model's query-change handler as a callback.
 */
package ua.nortazo.hubapp.presentation.orders

private class OrdersSearchQueryReference(private val viewModel: OrdersViewModel) :
    (String) -> Unit {
    override fun invoke(query: String) = viewModel.onSearchQueryChange(query)
}
