package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 5 CardLimitsViewModel, 6 IbanTemplatesViewModel, 7 CreatePasswordViewModel, 8 ChangeCardLimitsViewModel,
 * 9 FileDownloadViewModel); kind picks the
 * view model. Each constructor argument is resolved from the scope.
 */
class CreatePasswordFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        val viewModel: Any = when (kind) {
            5 -> CardLimitsViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
            6 -> IbanTemplatesViewModel(
                scope.get(),
                scope.get()
            )
            7 -> CreatePasswordViewModel(
                scope.get()
            )
            8 -> ChangeCardLimitsViewModel(
                scope.get()
            )
            9 -> FileDownloadViewModel(
                scope.get(),
                scope.get()
            )
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        return viewModel as T
    }
}
