package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 4 TopUpPhoneViewModel, 5 SetInfoOtherCardViewModel, 6 ReduceCreditLimitViewModel, 7
 * CreditsListViewModel); kind picks the view model. Each constructor argument is resolved from the
 * scope.
 */
class TopUpPhoneFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            4 -> TopUpPhoneViewModel(scope.get(), scope.get())
            5 -> SetInfoOtherCardViewModel(scope.get(), scope.get(), scope.get())
            6 -> ReduceCreditLimitViewModel(scope.get(), scope.get())
            7 -> CreditsListViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
