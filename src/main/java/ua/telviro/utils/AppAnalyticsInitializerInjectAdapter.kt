/*
 * Dagger binding for AnalyticsUtils.AppAnalyticsInitializer that both creates instances and
 * injects their fields. attach looks up four dependency bindings through the Linker and stores
 * them in lateinit fields. getDependencies reports them as member bindings. get builds a new
 * instance and injectMembers copies each binding's value into the matching field. attach must
 * finish all four lookups before get or injectMembers runs, because reading an unset lateinit
 * field throws.
 */
package ua.telviro.utils

import android.app.Application
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.data.rest.RestApi

/**
 * The two key strings name the injected type, once for provision and once with the members/ prefix
 * for field injection.
 */
class `AnalyticsUtils$AppAnalyticsInitializer$$InjectAdapter` :
    Binding<AnalyticsUtils.AppAnalyticsInitializer>("ua.telviro.utils.AnalyticsUtils\$AppAnalyticsInitializer", "members/ua.telviro.utils.AnalyticsUtils\$AppAnalyticsInitializer", false, AnalyticsUtils.AppAnalyticsInitializer::class.java), Provider<AnalyticsUtils.AppAnalyticsInitializer>, MembersInjector<AnalyticsUtils.AppAnalyticsInitializer> {
    private lateinit var containerId: Binding<String>
    private lateinit var application: Binding<Application>
    private lateinit var restApi: Binding<AnalyticsRestApi>
    private lateinit var restApiAn: Binding<RestApi>

    // Called to create and register all Bindings this Binding needs.
    override fun attach(linker: Linker) {
        // The String dependency is found through its Named GtmId qualifier rather than by type
        // alone. If a lookup returns null, the early return leaves this and every later field
        // unset.
        this.containerId = linker.requestBinding(
                "@javax.inject.Named(value=GtmId)/java.lang.String",
                AnalyticsUtils.AppAnalyticsInitializer::class.java,
                `AnalyticsUtils$AppAnalyticsInitializer$$InjectAdapter`::class.java.classLoader
        ) as Binding<String>? ?: return
        this.application = linker.requestBinding(
                "android.app.Application",
                AnalyticsUtils.AppAnalyticsInitializer::class.java,
                `AnalyticsUtils$AppAnalyticsInitializer$$InjectAdapter`::class.java.classLoader
        ) as Binding<Application>? ?: return
        this.restApi = linker.requestBinding(
                "ua.telviro.data.rest.AnalyticsRestApi",
                AnalyticsUtils.AppAnalyticsInitializer::class.java,
                `AnalyticsUtils$AppAnalyticsInitializer$$InjectAdapter`::class.java.classLoader
        ) as Binding<AnalyticsRestApi>? ?: return
        this.restApiAn =
            linker.requestBinding(
                "ua.telviro.data.rest.RestApi",
                AnalyticsUtils.AppAnalyticsInitializer::class.java,
                `AnalyticsUtils$AppAnalyticsInitializer$$InjectAdapter`::class.java.classLoader
            ) as Binding<RestApi>? ?: return
    }

    // Return the bindings associated with this object's fields.
    override fun getDependencies(bindings: MutableSet<Binding<*>>?, memberBindings: MutableSet<Binding<*>>?) {
        // All four dependencies go into memberBindings because they are set as fields, not passed
        // to a constructor. The bindings set is left untouched, and a null memberBindings throws
        // at this line.
        memberBindings!!.add(containerId)
        memberBindings.add(application)
        memberBindings.add(restApi)
        memberBindings.add(restApiAn)
    }

    // This is invoked when this Binding's corresponding object needs to be created and injected.
    override fun get(): AnalyticsUtils.AppAnalyticsInitializer {
        // The no-argument constructor runs first, and every dependency is assigned afterwards by
        // injectMembers.
        val result = AnalyticsUtils.AppAnalyticsInitializer()
        injectMembers(result)
        return result
    }

    // Sets each injected field of the given instance from its binding.
    override fun injectMembers(result: AnalyticsUtils.AppAnalyticsInitializer) {
        result.containerId = this.containerId.get()
        result.application = this.application.get()
        result.restApi = this.restApi.get()
        result.restApiAn = this.restApiAn.get()
    }
}
