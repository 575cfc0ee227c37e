/*
 * Describes the ViewScope module to the graph: it lists the views whose members can be injected,
 * and it lets the graph create the module itself through newModule, since ViewScope has a public
 * no-argument constructor.
 */
package ua.telviro.ui.black

import dagger.internal.ModuleAdapter

/**
 * A manager of modules and provides method overrides.
 */
class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false
) {
    /**
     * Used when a graph needs a module instance that was not passed in; each call returns a new
     * ViewScope, which holds no state.
     */
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    /**
     * The constructor also passes overrides, complete and library, all set to false.
     */
    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.black.BlackInfoView",
            "members/ua.telviro.ui.black.BlackPromoView",
            "members/ua.telviro.ui.campaigns.black.BlackTimerView",
            "members/ua.telviro.ui.black.BlackInfoFooterView",
            "members/ua.telviro.ui.black.annual.BlackButtonBlockView",
            "members/ua.telviro.ui.black.header.BlackInfoHeaderView",
            "members/ua.telviro.ui.black.BlackInfoStateView",
            "members/ua.telviro.ui.black.header.BlackInfoAddCardHeaderView",
            "members/ua.telviro.ui.black.header.BlackInfoStateViewNew",
            "members/ua.telviro.ui.black.header.BlackInfoTryHeaderView",
            "members/ua.telviro.ui.black.BlackDetailsView"
        )

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
