package com.bank

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.nortazo.hubapp.data.repository.OrderRepositoryImpl

/**
 * Koin definition of the hub's order repository (the hub module registers it with kind 0): the
 * API, the cache and the connectivity observer come from the scope, the context is the app's.
 */
class ReIdentificationDefinitionLambda(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        OrderRepositoryImpl(scope.get(), scope.get(), scope.androidContext(), scope.get())
}
