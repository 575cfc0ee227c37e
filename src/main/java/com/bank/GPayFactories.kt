package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 7 ContactsViewModel, 8 GPayViewModel, 9 EnterFieldsViewModel, 10 SignDocumentViewModel); kind
 * picks the view model. Each constructor argument is resolved from the scope.
 */
class GPayFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            7 -> ContactsViewModel(scope.get())
            8 -> GPayViewModel(scope.get())
            9 -> EnterFieldsViewModel(scope.get(), scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
