package com.bank

/**
 * Applies a fixed set of options to the given callbacks.
 */
object ScreenOptionsConfigurer : Function1<ScreenCallbacks2, Unit> {
    /**
     * Always applies the same three options in this order, whatever the callbacks already hold.
     */
    override fun invoke(hw: ScreenCallbacks2) {
        hw.setFilters(EmptyOptionSet)
        hw.showError(NamePolicy.Compact)
        hw.showItem(SynthesizedPolicy.ONLY_NON_SYNTHESIZED)
    }
}
