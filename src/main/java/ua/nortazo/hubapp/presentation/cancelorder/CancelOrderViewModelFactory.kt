package ua.nortazo.hubapp.presentation.cancelorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.nortazo.hubapp.data.local.HubDataCache
import ua.nortazo.hubapp.domain.usecase.CancelOrderUseCase
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase

/**
 * Factory for creating [CancelOrderViewModel] instances using dependency injection.
 *
 * Uses Koin to provide the required use cases and the hub data cache.
 *
 * @property orderId The ID of the order to cancel. This is passed to the ViewModel
 *   via its constructor.
 */
class CancelOrderViewModelFactory(
    private val orderId: String
) : ViewModelProvider.Factory, KoinComponent {

    // Each dependency is resolved lazily from the component's own scope if it has one,
    // otherwise from the root Koin scope.
    // Resolved on first access only; the synchronized mode means concurrent callers share one
    // lookup, and the instance is reused by every ViewModel this factory creates.
    private val orderDetailsProvider = inject<GetOrderDetailsUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Same lazy lookup as above; the instance comes from the component's own scope when it is a
     * KoinScopeComponent, otherwise from the root scope.
     */
    private val cancelOrderProvider = inject<CancelOrderUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * The cache is resolved through the same path, so a scoped component gets its scoped cache
     * rather than the root one.
     */
    private val hubDataCacheProvider = inject<HubDataCache>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Creates a new [CancelOrderViewModel] instance.
     *
     * @param modelClass The [Class] of the ViewModel to create. Must be assignable from
     *   [CancelOrderViewModel] or this factory will throw [IllegalArgumentException].
     * @return A new [CancelOrderViewModel] instance cast to [T]
     * @throws IllegalArgumentException if [modelClass] is not assignable from [CancelOrderViewModel]
     *
     * @see CancelOrderViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check runs from the requested class toward CancelOrderViewModel, so asking for
        // ViewModel itself or any supertype also succeeds.
        if (modelClass.isAssignableFrom(CancelOrderViewModel::class.java)) {
            // The unchecked cast to T is sound only because the check above guarantees T is a
            // supertype of CancelOrderViewModel.
            return CancelOrderViewModel(
                orderId = orderId,
                getOrderDetailsUseCase = orderDetailsProvider.value as GetOrderDetailsUseCase,
                cancelOrderUseCase = cancelOrderProvider.value as CancelOrderUseCase,
                hubCache = hubDataCacheProvider.value as HubDataCache
            ) as T
        }
        // Any other class fails here instead of getting a wrong ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
