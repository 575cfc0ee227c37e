package ua.telviro.ui.basket.expire

import dagger.internal.ModuleAdapter

/**
 * A manifest of {@link ExpireModule}.
 *
 * @see dagger.Module
 * @generated
 */
class `ExpireModule$$ModuleAdapter`
    : ModuleAdapter<ExpireModule>(
    ExpireModule::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {

    override fun newModule(): ExpireModule {
        return ExpireModule()
    }

    companion object {
        /** A manifest of the members that this module can provide get methods for.  */
        private val INJECTS = arrayOf("members/ua.telviro.ui.basket.expire.ExpireActivity")

        /** A manifest of the static members that this module can provide get methods for.  */
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()

        /** A manifest of the modules that are used in this module's graph.  */
        private val INCLUDES = emptyArray<Class<*>?>()
    }
}
