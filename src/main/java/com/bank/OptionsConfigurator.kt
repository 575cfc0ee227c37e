/*
 * Callback for ScreenCallbacks whose only step calls hide() on the options passed in.
 */
package com.bank

internal object OptionsConfigurator : (ScreenCallbacks) -> Unit {
    override fun invoke(options: ScreenCallbacks) {
        options.hide()
    }
}
