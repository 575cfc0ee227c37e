/*
 * Registers ViewScope with Dagger 1, listing the three views it injects, with no static injections
 * and no includes. It contributes no provider bindings, and newModule lets the graph create the
 * module itself.
 */
package ua.telviro.ui.brands

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope?>(
    ViewScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    false
) {
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.brands.BrandsView",
            "members/ua.telviro.ui.supplier.contacts.SupplierWorkingTimeView",
            "members/ua.telviro.ui.supplier.contacts.SupplierRatingView"
        )

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()

        private val INCLUDES = arrayOf<Class<*>>()
    }
}
