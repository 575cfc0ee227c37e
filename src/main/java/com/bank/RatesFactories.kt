package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 4 RatesViewModel, 5 PdfDocsListViewModel, 6 AliasViewModel, 7 PromoViewModel); kind picks the
 * view model. Each constructor argument is resolved from the scope.
 */
class RatesFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            4 -> RatesViewModel(scope.get())
            5 -> PdfDocsListViewModel(scope.get())
            6 -> AliasViewModel(scope.get())
            7 -> PromoViewModel(scope.get())
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
