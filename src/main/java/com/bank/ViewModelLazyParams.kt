/*
 * Bundles what lazy view-model creation needs: the class, an optional factory and parameter
 * initializer, the store owner and an optional saved-state owner.
 */
package com.bank

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersHolder

class ViewModelLazyParams<VM>(
    val clazz: KClassRef<VM>,
    val factory: HasValue?,
    val initializer: (() -> ParametersHolder)?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val savedStateOwner: SavedStateRegistryOwner?,
)
