package ua.telviro.ui.profile.address

import dagger.internal.ModuleAdapter

/**
 * Module adapter for [ViewScope]; Dagger finds it by its class name.
 */
class `ViewScope$$ModuleAdapter`
    : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {

        /**
         * These keys must match the members keys used by the inject adapters; a mismatch means the
         * class cannot be injected in this module.
         */
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.profile.address.ProfileAddressesView",
                "members/ua.telviro.ui.profile.address.AddressItem")

        /** No static injections.  */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)

        /** No included modules.  */
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
