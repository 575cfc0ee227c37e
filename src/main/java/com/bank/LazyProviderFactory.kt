/*
 * Deferred value chosen by kind. Kind 0 builds a SettingsCache from a DataStore owner, and any
 * other kind returns the ConfigDependentProvider owner's app version.
 */
package com.bank

import androidx.datastore.core.DataStore

class LazyProviderFactory(
    private val owner: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> SettingsCache(owner as DataStore<*>)
            else -> (owner as ConfigDependentProvider).configProvider.instance.appVersion
        }
    }
}
