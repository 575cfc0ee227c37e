package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.nortazo.hubapp.domain.usecase.GetOrderDetailsUseCase

/**
 * Koin definition of the hub's order-details use case (the hub module registers it with kind 1),
 * built on the repository from the scope.
 */
class DateCallDefinitionLambda(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = GetOrderDetailsUseCase(scope.get())
}
