/*
 * Builds one view model per call for a Koin definition, the class fixed by the kind given at
 * construction. Koin passes its scope to invoke, and each scope.get() resolves a dependency by the
 * type the constructor expects at that argument position, so the arguments carry no names or
 * qualifiers. The built object is returned cast to the definition's type T.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the bank SDK's view models (MultiplexFunction kind 9 registers them:
 * 4 AuthViewModel, 5 PaymentViewModel, 6 CardCurrencyViewModel, 7 PaymentOptionsViewModel); kind
 * picks the view model. Each constructor argument is resolved from the scope.
 */
class AuthFactories<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, params: ParametersHolder): T {
        // Example: kind 5 makes a PaymentViewModel from one resolved dependency; kind 3 or 8
        // reaches else and throws IllegalArgumentException naming that kind.
        val viewModel: Any = when (kind) {
            // Twenty arguments, each resolved separately; if the scope cannot supply the type at
            // any position, that get call fails and no view model is built.
            4 -> AuthViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            5 -> PaymentViewModel(scope.get())
            6 -> CardCurrencyViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
            7 -> PaymentOptionsViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
            else -> throw IllegalArgumentException("No view model for kind $kind")
        }
        // T is erased, so this cast checks nothing at run time; a mismatched T fails only where
        // the caller uses the result.
        return viewModel as T
    }
}
