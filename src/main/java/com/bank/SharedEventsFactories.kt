package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 8 SharedEventsViewModel, 9 ExpectedCreditLimitViewModel, 10 CardViewModel, 11 CreditsViewModel);
 * kind picks the view model. Each constructor argument is resolved from the scope.
 */
class SharedEventsFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            8 -> SharedEventsViewModel(scope.get())
            9 -> ExpectedCreditLimitViewModel()
            10 -> CardViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
            11 -> CreditsViewModel(scope.get(), scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
