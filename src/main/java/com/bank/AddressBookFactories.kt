package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 8 CardViewModel2, 9 AddressBookViewModel, 10 CommunalPaymentHistoryViewModel, 11
 * InstallmentPlansViewModel); kind picks the view model. Each constructor argument is resolved
 * from the scope.
 */
class AddressBookFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            8 -> CardViewModel2(
                scope.get(),
                scope.get(),
                scope.get()
            )
            9 -> AddressBookViewModel(scope.get())
            10 -> CommunalPaymentHistoryViewModel(scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
