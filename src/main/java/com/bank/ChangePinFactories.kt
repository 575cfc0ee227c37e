package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 6 ChangePinViewModel, 7 ConfirmPaymentViewModel, 8 AccountViewModel, 9 CashBackViewModel,
 * 10 CardSkinsViewModel);
 * kind picks the view model. Each constructor argument is resolved from the scope.
 */
class ChangePinFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            6 -> ChangePinViewModel(scope.get())
            7 -> ConfirmPaymentViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
            8 -> AccountViewModel(scope.get(), scope.get(), scope.get())
            9 -> CashBackViewModel(scope.get())
            10 -> CardSkinsViewModel(scope.get(), scope.get(), scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
