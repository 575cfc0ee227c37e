/*
 * Gives Dagger's runtime the metadata for AlarmScope: one members-injection key, empty
 * static-injection and include arrays, and a factory that constructs a fresh module.
 */
package ua.telviro.data.alarm

import dagger.internal.ModuleAdapter

// Dagger looks this adapter up by the module's name plus "$$ModuleAdapter"
class `AlarmScope$$ModuleAdapter` : ModuleAdapter<AlarmScope>(AlarmScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun newModule(): AlarmScope {
        return AlarmScope()
    }

    companion object {

        /**
         * The key is "members/" plus the fully qualified class name, so it must change if
         * BootBroadcastReceiver moves or is renamed.
         */
        private val INJECTS = arrayOf("members/ua.telviro.data.alarm.BootBroadcastReceiver")

        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)

        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
