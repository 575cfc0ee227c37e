/*
 * Registers ViewScope with Dagger's runtime for four view classes, in the order of its injects
 * list, with no includes. newModule lets the runtime build the module itself, which works because
 * ViewScope has a no-argument constructor.
 */
package ua.telviro.ui.bnpl

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` :
    ModuleAdapter<ViewScope>(
        ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false
    ) {

    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.bnpl.profile.menu.BnplProfile",
            "members/ua.telviro.ui.bnpl.profile.details.view.BnplDetailsBankCardView",
            "members/ua.telviro.ui.bnpl.profile.details.view.BnplDetailsProgressView",
            "members/ua.telviro.ui.bnpl.profile.lists.view.empty.BnplAccountNotExistView"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }

    override fun newModule(): ViewScope {
        return ViewScope()
    }
}
