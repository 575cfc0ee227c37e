/*
 * Dagger module adapter for AnalyticsUtils.GTMModule. It declares which members it can inject and
 * creates module instances on request.
 */
package ua.telviro.utils

import dagger.internal.ModuleAdapter

class `AnalyticsUtils$GTMModule$$ModuleAdapter` : ModuleAdapter<AnalyticsUtils.GTMModule> {

    companion object {
            /**
             * The members key matches the one used by the AppAnalyticsInitializer inject adapter,
             * so this module can supply that injection.
             */
            private val INJECTS =
            arrayOf("members/ua.telviro.utils.AnalyticsUtils\$AppAnalyticsInitializer")
            private val STATIC_INJECTIONS = arrayOf<Class<*>>()
            private val INCLUDES = arrayOf<Class<*>>()
    }

    /**
     * Creates a new module adapter.
     */
    constructor() : super(AnalyticsUtils.GTMModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true)

    override fun newModule(): AnalyticsUtils.GTMModule {
        return AnalyticsUtils.GTMModule()
    }
}
