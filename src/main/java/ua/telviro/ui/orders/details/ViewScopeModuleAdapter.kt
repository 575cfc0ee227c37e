/*
 * Runtime adapter for ViewScope: INJECTS holds one members key per view listed in the module, so
 * the graph can inject those views, and newModule creates the module. getBindings is not
 * overridden because the module has no provider methods.
 */
package ua.telviro.ui.orders.details

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS,
    STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        private val INJECTS = arrayOf<String>("members/ua.telviro.ui.orders.details.OrderCancelView", "members/ua.telviro.ui.orders.details.ProlongView", "members/ua.telviro.ui.orders.details.view.ReturnOrderInfoView", "members/ua.telviro.ui.orders.details.OrderDetailsView", "members/ua.telviro.ui.orders.details.BasketItemView", "members/ua.telviro.ui.orders.details.StatusView")

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
} // Adapter for ua.telviro.ui.orders.details.ViewScope
