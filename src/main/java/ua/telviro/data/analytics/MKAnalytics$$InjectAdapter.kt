/*
 * Supplies the two injected fields of MKAnalytics through the Dagger 1 binding protocol. attach
 * asks the linker for the AnalyticsRestApi and UserAgentInterceptor bindings, getDependencies
 * reports both as members-injection dependencies, and injectMembers copies each binding's instance
 * into the matching public field. attach must run before injectMembers, because injectMembers
 * dereferences both bindings with !!.
 */
package ua.telviro.data.analytics

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.AnalyticsRestApi
import ua.telviro.facilities.UserAgentInterceptor

class `MKAnalytics$$InjectAdapter` : Binding<MKAnalytics>(
    null,
    "members/ua.telviro.data.analytics.MKAnalytics",
    false,
    MKAnalytics::class.java
), MembersInjector<MKAnalytics> {

    private var analyticsApi: Binding<AnalyticsRestApi>? = null
    private var userAgentInterceptor: Binding<UserAgentInterceptor>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null for the API binding, attach returns at once and never
        // requests the interceptor binding.
        analyticsApi = linker.requestBinding(
            "ua.telviro.data.rest.AnalyticsRestApi",
            MKAnalytics::class.java,
            `MKAnalytics$$InjectAdapter`::class.java.classLoader
        ) as Binding<AnalyticsRestApi>? ?: return
        userAgentInterceptor = linker.requestBinding(
            "ua.telviro.facilities.UserAgentInterceptor",
            MKAnalytics::class.java,
            `MKAnalytics$$InjectAdapter`::class.java.classLoader
        ) as Binding<UserAgentInterceptor>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(analyticsApi)
        injectMembersBindings.add(userAgentInterceptor)
    }

    override fun injectMembers(`object`: MKAnalytics) {
        `object`.analyticsApi = analyticsApi!!.get()
        `object`.userAgentInterceptor = userAgentInterceptor!!.get()
    }
}
