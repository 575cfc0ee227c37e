package ua.telviro.service

import dagger.internal.ModuleAdapter

/**
 * A manifest of {@link ServiceModule}.
 *
 * @see dagger.Module
 * @generated
 */
class `ServiceModule$$ModuleAdapter`
    : ModuleAdapter<ServiceModule>(
    ServiceModule::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {

    override fun newModule(): ServiceModule {
        return ServiceModule()
    }

    companion object {
        /** A manifest of the members that this module can provide get methods for.  */
        private val INJECTS = arrayOf(
            "members/ua.telviro.service.CampaignProcessor"
        )

        /** A manifest of the static members that this module can provide get methods for.  */
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()

        /** A manifest of the modules that are used in this module's graph.  */
        private val INCLUDES = emptyArray<Class<*>?>()
    }
}
