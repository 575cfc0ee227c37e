/*
 * Describes the ViewScope module to Dagger at runtime: one member-injection key, no static
 * injections or includes, and a factory for new instances.
 */
package ua.telviro.ui.push

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false
) {

    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {

        /**
         * The members/ prefix asks for field injection into PushNotificationView.
         */
        private val INJECTS = arrayOf<String>("members/ua.telviro.ui.push.PushNotificationView")

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()

        private val INCLUDES = arrayOf<Class<*>>()
    }
}
