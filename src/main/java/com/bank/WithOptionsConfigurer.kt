/*
 * A function object that refreshes the given screen callbacks and then sets their filters to
 * RenderDisplayFilter.ALL.
 */
package com.bank

object WithOptionsConfigurer : Function1<ScreenCallbacks2<Args1, Object>, Unit> {
    override fun invoke(settings: ScreenCallbacks2<Args1, Object>) {
        settings.refresh()

        settings.setFilters(RenderDisplayFilter.ALL)
    }
}
