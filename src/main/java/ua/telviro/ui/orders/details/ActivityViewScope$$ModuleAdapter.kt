package ua.telviro.ui.orders.details

import dagger.internal.ModuleAdapter

// Dagger locates this adapter by the "$$ModuleAdapter" suffix on the module's class name.
class `ActivityViewScope$$ModuleAdapter`
/**
 * Creates a new module adapter.
 */
    : ModuleAdapter<ActivityViewScope>(ActivityViewScope::class.java, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/) {
    // Dagger calls this when the module is needed but no instance was passed in.
    override fun newModule(): ActivityViewScope {
        return ActivityViewScope()
    }

    companion object {
        /**
         * The views the module injects; it declares no static injections or includes.
         */
        private val INJECTS = arrayOf<String?>("members/ua.telviro.ui.orders.details.OrderDetailsView", "members/ua.telviro.ui.orders.details.view.ReturnOrderInfoView", "members/ua.telviro.ui.orders.details.BasketItemView", "members/ua.telviro.ui.orders.details.StatusView")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
