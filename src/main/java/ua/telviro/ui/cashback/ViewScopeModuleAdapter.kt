/*
 * Dagger 1 adapter for ViewScope. It declares ConditionCashBackItem as the only members-injection
 * target and has no includes. It builds the module itself through newModule.
 */
package ua.telviro.ui.cashback

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` :
    ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

    override fun newModule() = ViewScope()

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.cashback.holders.ConditionCashBackItem")
        private val STATIC_INJECTIONS = arrayOf<Class<out Any>>()
        private val INCLUDES = arrayOf<Class<out Any>>()
    }
}
