/*
 * Exposes the view model's search-submit action as a no-argument callback object.
 */
package ua.nortazo.hubapp.presentation.orders

private class OrdersSearchSubmitReference(private val viewModel: OrdersViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.onSearchSubmit()
}
