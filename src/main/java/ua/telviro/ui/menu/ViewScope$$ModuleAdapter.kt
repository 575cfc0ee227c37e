/*
 * Registers ViewScope with Dagger 1. newModule lets the runtime build the module itself, and
 * OtherMenuListView's member injection is the only entry key.
 */
package ua.telviro.ui.menu

import dagger.internal.ModuleAdapter

/**
 * Dagger 1 adapter of ua.telviro.ui.menu.ViewScope; the keys follow its injects list.
 */
class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.menu.OtherMenuListView")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
