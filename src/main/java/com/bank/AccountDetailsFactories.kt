package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 7 AccountDetailsViewModel, 8 DocumentViewModel, 9 CardOrderViewModel, 10
 * SignInstallmentViewModel); kind picks the view model. Each constructor argument is resolved from
 * the scope.
 */
class AccountDetailsFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            7 -> AccountDetailsViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            8 -> DocumentViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            10 -> SignInstallmentViewModel(scope.get(), scope.get(), scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
