/*
 * Builds OrdersViewModel instances for ViewModelProvider, supplying its six dependencies from
 * Koin. Each dependency is resolved lazily by inject() on first read inside create, so Koin must
 * be started before then, and later calls reuse the resolved instances.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrdersUseCase
import ua.nortazo.hubapp.domain.usecase.GetUserInfoUseCase

class OrdersViewModelFactory : ViewModelProvider.Factory, KoinComponent {
    private val userInfoUseCase: GetUserInfoUseCase by inject()
    private val getOrdersUseCase: GetOrdersUseCase by inject()
    private val confirmOrderUseCase: ConfirmOrderUseCase by inject()
    private val cancelOrderUseCase: CancelOrderUseCase by inject()
    private val hubDataCache: HubDataCache by inject()
    private val hubConnectivityObserver: HubConnectivityObserver by inject()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts OrdersViewModel or any supertype of it, such as ViewModel, so the unchecked
        // cast to T holds.
        if (modelClass.isAssignableFrom(OrdersViewModel::class.java)) {
            return OrdersViewModel(
                userInfoUseCase,
                getOrdersUseCase,
                confirmOrderUseCase,
                cancelOrderUseCase,
                hubDataCache,
                hubConnectivityObserver,
            ) as T
        }
        // Any other requested class fails here instead of returning a wrongly typed instance.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
