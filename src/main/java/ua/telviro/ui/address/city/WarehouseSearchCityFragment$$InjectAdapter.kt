/*
 * Builds WarehouseSearchCityFragment instances and fills their injected fields for the Dagger 1
 * object graph. attach asks the linker for one binding per injected field, plus a members binding
 * for BaseLocationFragment. getDependencies reports those bindings back to the graph. get and
 * injectMembers then read them. attach must have resolved every binding before get or
 * injectMembers runs, because the !! reads throw on any binding left null.
 */
package ua.telviro.ui.address.city

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.address.BaseLocationFragment

class `WarehouseSearchCityFragment$$InjectAdapter` : Binding<WarehouseSearchCityFragment>(
    "ua.telviro.ui.address.city.WarehouseSearchCityFragment", "members/ua.telviro.ui.address.city.WarehouseSearchCityFragment", false, WarehouseSearchCityFragment::class.java
), Provider<WarehouseSearchCityFragment>, MembersInjector<WarehouseSearchCityFragment> {
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var contentController: Binding<ContentController>? = null
    private var navigationFragmentController: Binding<NavigationFragmentController>? = null
    private var supertype: Binding<BaseLocationFragment>? = null
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null for a binding, attach returns at once, so this field and
        // every field requested after it stay null.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", WarehouseSearchCityFragment::class.java, `WarehouseSearchCityFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        contentController = linker.requestBinding("ua.telviro.data.content.ContentController", WarehouseSearchCityFragment::class.java, `WarehouseSearchCityFragment$$InjectAdapter`::class.java.classLoader) as Binding<ContentController>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", WarehouseSearchCityFragment::class.java, `WarehouseSearchCityFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        // The "members/" key asks for a binding that injects only BaseLocationFragment's own
        // fields, so the parent class keeps its own injection logic.
        supertype = linker.requestBinding("members/ua.telviro.ui.address.BaseLocationFragment", WarehouseSearchCityFragment::class.java, `WarehouseSearchCityFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseLocationFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // All four bindings are members-injection dependencies; nothing is added to getBindings
        // because the constructor takes no arguments.
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(contentController)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): WarehouseSearchCityFragment {
        // The fragment is built with its no-argument constructor, and all dependencies arrive
        // afterwards through member injection.
        val result = WarehouseSearchCityFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: WarehouseSearchCityFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.contentController = contentController!!.get()
        `object`.navigationFragmentController = navigationFragmentController!!.get()
        // This class's three fields are assigned first, and then the base class fields are filled
        // through the supertype binding.
        supertype!!.injectMembers(`object`)
    }
}
