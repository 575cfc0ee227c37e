/*
 * Callback that sets the default filter options on the given screen callbacks.
 */
package com.bank

internal object OptionsConfigurator4 : (ScreenCallbacks2) -> Unit {
    override fun invoke(setter: ScreenCallbacks2) {
        with(ConfigurationOptions) {
            setter.setFilters(FilterOptions.DEFAULT)
        }
    }
}
