/*
 * Builds MarketFragment instances and fills their injected fields for the Dagger 1 object graph.
 * attach asks the Linker for a binding for each dependency and stores it in a lateinit field, so
 * it must run before get or injectMembers can read those fields. getDependencies reports the
 * bindings to the graph. get creates the fragment and injects it; injectMembers sets this class's
 * three fields and then hands the object to BaseFragment's members binding.
 */
package ua.telviro.ui.market

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController

class `MarketFragment$$InjectAdapter` : Binding<MarketFragment>("ua.telviro.ui.market.MarketFragment", "members/ua.telviro.ui.market.MarketFragment", false, MarketFragment::class.java), Provider<MarketFragment>, MembersInjector<MarketFragment> {
    private lateinit var bannerController: Binding<ScheduledBannerController>
    private lateinit var restApi: Binding<RestApi>
    private lateinit var filterController: Binding<FilterController>
    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If a binding comes back null, attach returns at once and this field and the ones after
        // it stay unset.
        bannerController = linker.requestBinding("ua.telviro.data.banner.ScheduledBannerController", MarketFragment::class.java, `MarketFragment$$InjectAdapter`::class.java.classLoader) as Binding<ScheduledBannerController>? ?: return
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", MarketFragment::class.java, `MarketFragment$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        filterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", MarketFragment::class.java, `MarketFragment$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
        // The "members/" key asks for BaseFragment's member injector, not for a provider of a
        // BaseFragment instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", MarketFragment::class.java, `MarketFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * All four bindings go into the members set and none into the get set, because the fragment is
     * built with a no-argument constructor.
     */
    override fun getDependencies(get: MutableSet<Binding<*>>, injectMembers: MutableSet<Binding<*>>) {
        injectMembers.add(bannerController)
        injectMembers.add(restApi)
        injectMembers.add(filterController)
        injectMembers.add(supertype)
    }

    /**
     * Construction needs no bindings; every dependency is set on the new instance afterwards.
     */
    override fun get(): MarketFragment {
        val result = MarketFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: MarketFragment) {
        `object`.bannerController = bannerController.get()
        `object`.restApi = restApi.get()
        `object`.filterController = filterController.get()
        // The superclass's fields are injected last, after this class's own three.
        supertype.injectMembers(`object`)
    }
}
