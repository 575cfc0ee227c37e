/*
 * Builds view models by fetching them from a Koin scope with the class, qualifier and parameters
 * given at construction, not the class passed to create.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope

class ScopedViewModelFactory<out T : ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelLazyParams<T>
) : ViewModelProvider.Factory {
    override fun <P : ViewModel> create(
        modelClass: Class<P>
    ): P  = scope.get(parameters.viewModelClass, parameters.qualifier, parameters.parameters)
}
