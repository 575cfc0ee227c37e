/*
 * Describes FirebaseModule to the Dagger runtime: FirebaseTokenPusher's members key is its only
 * injection, there are no static injections or includes, the module is incomplete and a library,
 * and newModule creates instances.
 */
package ua.telviro.firebase

import dagger.internal.ModuleAdapter

/** A manifest of locatable modules.  */
class `FirebaseModule$$ModuleAdapter` :
    ModuleAdapter<FirebaseModule>(FirebaseModule::class.java,
        INJECTS as Array<out String?>, STATIC_INJECTIONS, false,
        INCLUDES, false /*complete*/,
        true /*library*/) {
    override fun newModule(): FirebaseModule {
        return FirebaseModule()
    }

    companion object {
        private val INJECTS: Array<String> = arrayOf(
            "members/ua.telviro.firebase.FirebaseTokenPusher"
        )
        private val STATIC_INJECTIONS =
            arrayOfNulls<Class<*>>(0)
        private val INCLUDES =
            arrayOfNulls<Class<*>?>(0)
    }
}
