/*
 * A Koin definition function that ignores the scope and parameters and returns the context it was
 * built with.
 */
package com.bank

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextSingletonFactory(private val context: Context) : Function2<Scope, ParametersHolder, Context?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        return context
    }
}
