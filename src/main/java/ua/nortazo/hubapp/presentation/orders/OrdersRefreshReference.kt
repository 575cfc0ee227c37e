/*
 * Exposes the view model's refresh action as a no-argument callback object.
 */
package ua.nortazo.hubapp.presentation.orders

private class OrdersRefreshReference(private val viewModel: OrdersViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.refresh()
}
