/*
 * Describes ViewScope to Dagger 1: it injects only BnplListHeaderView, has no static injections
 * and includes no other modules, and newModule returns a fresh instance on each call.
 */
package ua.telviro.ui.bnpl.profile.lists.view

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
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
        private val INJECTS = arrayOf("members/ua.telviro.ui.bnpl.profile.lists.view.BnplListHeaderView")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
