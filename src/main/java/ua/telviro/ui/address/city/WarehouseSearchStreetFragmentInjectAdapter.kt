/*
 * Dagger binding that creates WarehouseSearchStreetFragment and fills its four @Inject fields.
 * attach asks the linker for a binding per field type, plus BaseFragment's members binding.
 * getDependencies reports all five as members-injection dependencies. get builds the fragment with
 * its no-argument constructor and passes it to injectMembers, which sets the fields and then
 * delegates to the BaseFragment binding. attach must run before get or injectMembers, because
 * those read the lateinit bindings it assigns.
 */
package ua.telviro.ui.address.city

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment
import javax.inject.Provider

/**
 * requestBinding returns an untyped Binding, so each result is cast to its element type.
 */
@Suppress("UNCHECKED_CAST")
class `WarehouseSearchStreetFragment$$InjectAdapter` : Binding<WarehouseSearchStreetFragment>("ua.telviro.ui.address.city.WarehouseSearchStreetFragment", "members/ua.telviro.ui.address.city.WarehouseSearchStreetFragment", false, WarehouseSearchStreetFragment::class.java), Provider<WarehouseSearchStreetFragment>, MembersInjector<WarehouseSearchStreetFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var contentController: Binding<ContentController>
    private lateinit var checkoutState: Binding<CheckoutState>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null from requestBinding ends attach early. The later bindings then stay unassigned,
        // and reading them throws UninitializedPropertyAccessException.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", WarehouseSearchStreetFragment::class.java, `WarehouseSearchStreetFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        contentController = linker.requestBinding("ua.telviro.data.content.ContentController", WarehouseSearchStreetFragment::class.java, `WarehouseSearchStreetFragment$$InjectAdapter`::class.java.classLoader) as Binding<ContentController>? ?: return
        checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", WarehouseSearchStreetFragment::class.java, `WarehouseSearchStreetFragment$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", WarehouseSearchStreetFragment::class.java, `WarehouseSearchStreetFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        // The "members/" key requests BaseFragment's members injector rather than a provider of
        // BaseFragment instances.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", WarehouseSearchStreetFragment::class.java, `WarehouseSearchStreetFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Everything is listed as a members-injection dependency and none as a get dependency, since
     * get has no constructor arguments to resolve.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(contentController)
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): WarehouseSearchStreetFragment {
        val `object` = WarehouseSearchStreetFragment()
        injectMembers(`object`)
        return `object`
    }

    /**
     * The subclass fields are set first, then the BaseFragment binding injects the superclass
     * members into the same object.
     */
    override fun injectMembers(`object`: WarehouseSearchStreetFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        `object`.contentController = contentController.get()
        `object`.checkoutState = checkoutState.get()
        `object`.navigationFragmentController = navigationFragmentController.get()
        supertype.injectMembers(`object`)
    }
}
