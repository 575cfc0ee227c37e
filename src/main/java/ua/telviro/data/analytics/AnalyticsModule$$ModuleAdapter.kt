/*
 * Registers in a Dagger 1 object graph one binding that supplies MKAnalytics by calling
 * AnalyticsModule.provideMKAnalytics, with flags that mirror the annotation on AnalyticsModule.
 */
package ua.telviro.data.analytics

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import javax.inject.Provider

/**
 * The boolean arguments match the module annotation: overrides true, complete false, library true.
 */
class `AnalyticsModule$$ModuleAdapter` : ModuleAdapter<AnalyticsModule>(AnalyticsModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {

    override fun getBindings(
        graph: BindingsGroup,
        module: AnalyticsModule
    ) {
        // The binding key is the fully qualified type name, and the adapter below passes the same
        // key.
        graph.contributeProvidesBinding(
            "ua.telviro.data.analytics.MKAnalytics",
            ProvideMKAnalyticsProvidesAdapter(module)
        )
    }

    override fun newModule(): AnalyticsModule? {
        return AnalyticsModule()
    }

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.data.analytics.MKAnalytics")

        private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()

        private val INCLUDES: Array<Class<*>> = arrayOf()
    }

    class ProvideMKAnalyticsProvidesAdapter(
        private val module: AnalyticsModule
    ) : ProvidesBinding<MKAnalytics>(
        "ua.telviro.data.analytics.MKAnalytics",
        true,
        "ua.telviro.data.analytics.AnalyticsModule",
        "provideMKAnalytics"
    ), Provider<MKAnalytics> {
        override fun get(): MKAnalytics {
            return module.provideMKAnalytics()
        }

        init {
            setLibrary(true)
        }
    }
}
