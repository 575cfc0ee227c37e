package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 4 CategoriesViewModel, 5 ObservableViewModel, 6 CardInfoViewModel, 7 RedistributeViewModel);
 * kind picks the view model. Each constructor argument is resolved from the scope.
 */
class CategoriesFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            4 -> CategoriesViewModel(scope.get(), scope.get())
            5 -> ObservableViewModel(scope.get())
            7 -> RedistributeViewModel(scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
