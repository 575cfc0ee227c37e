/*
 * Dagger module adapter for ReceiverScope. It creates the module and declares that it injects only
 * UpgradeAppReceiver members, with no static injections or includes.
 */
package ua.telviro.data.receiver

import dagger.internal.ModuleAdapter

class `ReceiverScope$$ModuleAdapter` :
        ModuleAdapter<ReceiverScope?>(ReceiverScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun newModule(): ReceiverScope {
        return ReceiverScope()
    }

    companion object {
        private val INJECTS = arrayOf(
                "members/ua.telviro.data.receiver.UpgradeAppReceiver",
        )
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
