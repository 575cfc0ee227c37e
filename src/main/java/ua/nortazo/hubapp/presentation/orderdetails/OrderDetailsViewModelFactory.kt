/*
 * Builds the order details view model for the lifecycle provider and gives it the four use cases
 * and the cache it needs, each taken from Koin.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderWithCorrectionUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase

class OrderDetailsViewModelFactory : ViewModelProvider.Factory, KoinComponent {

    /**
     * Each `by inject()` is resolved lazily on first access, so a missing Koin definition fails
     * when `create` runs, not when the factory is constructed.
     */
    private val orderDetailsUseCase: GetOrderDetailsUseCase by inject()
    private val confirmOrderUseCase: ConfirmOrderUseCase by inject()
    private val confirmOrderWithCorrectionUseCase: ConfirmOrderWithCorrectionUseCase by inject()
    private val cancelOrderUseCase: CancelOrderUseCase by inject()
    private val hubDataCache: HubDataCache by inject()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is `OrderDetailsViewModel` or one of its
        // supertypes, such as `ViewModel`, and throws for anything else.
        if (!modelClass.isAssignableFrom(OrderDetailsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // Each call builds a new instance, and the unchecked cast holds because the check above
        // makes `T` a supertype of it.
        return OrderDetailsViewModel(
            orderDetailsUseCase,
            confirmOrderUseCase,
            confirmOrderWithCorrectionUseCase,
            cancelOrderUseCase,
            hubDataCache,
        ) as T
    }
}
