/*
 * Exposes the view model's search-cleared handler as a no-argument callback object.
 */
package ua.nortazo.hubapp.presentation.orders

private class OrdersSearchClearedReference(private val viewModel: OrdersViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.onSearchCleared()
}
