/*
 * Adapter Dagger uses for ViewScope. newModule returns a fresh module, and the constructor flags,
 * including complete false, match the module's annotation.
 */
package ua.telviro.ui.search

import dagger.internal.ModuleAdapter

/**
 * Module adapter for [ViewScope]; the name is looked up by Dagger.
 */
class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/) {

    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * The keys name the same three types as the module's injects list.
         */
        private val INJECTS = arrayOf<String?>(
                "members/ua.telviro.ui.search.SearchLayout",
                "members/ua.telviro.ui.search.holders.SearchSuggestMainItem",
                "members/ua.telviro.ui.search.holders.SearchSuggestHistoryItem"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>?>()
        private val INCLUDES = arrayOf<Class<*>?>()
    }
}
