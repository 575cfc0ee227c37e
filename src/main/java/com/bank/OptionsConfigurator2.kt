/*
 * When invoked, hides the given screen callbacks and then sets their filters to
 * DefaultOptions.defaultFilters; instance offers one shared object.
 */
package com.bank

class OptionsConfigurator2 : Function1<ScreenCallbacks2, Unit> {
    override fun invoke(screenCallbacks: ScreenCallbacks2) {
        val options = DescriptionRenderers.builder
        screenCallbacks.hide()
        screenCallbacks.setFilters(DefaultOptions.defaultFilters)
    }

    companion object {
        val instance = OptionsConfigurator2()
    }
}
