/*
 * Builds AddressProfileMapEditFragment and fills its injected fields. attach must run first: it
 * asks the linker for the RestApi, AddressUtils and NavigationFragmentController bindings and for
 * the members binding of BaseAddressMapEditFragment. getDependencies reports all four.
 * injectMembers copies each value into the fragment and then hands the fragment to the base class
 * binding, so both the subclass and the superclass fields get set.
 */
package ua.telviro.ui.profile.address

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressMapEditFragment

/**
 * Generated Dagger adapter that provides [AddressProfileMapEditFragment] and injects its members.
 */
class `AddressProfileMapEditFragment$$InjectAdapter` : Binding<AddressProfileMapEditFragment>("ua.telviro.ui.profile.address.AddressProfileMapEditFragment",
    "members/ua.telviro.ui.profile.address.AddressProfileMapEditFragment", false,
    AddressProfileMapEditFragment::class.java), Provider<AddressProfileMapEditFragment>,
    MembersInjector<AddressProfileMapEditFragment> {
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var addressUtils: Binding<AddressUtils>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var supertype: Binding<BaseAddressMapEditFragment>

    override fun attach(linker: Linker) {
        // Each request returns from attach on a null result, so the bindings after it stay unset.
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi",
            AddressProfileMapEditFragment::class.java, `AddressProfileMapEditFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<RestApi>? ?: return
        addressUtils = linker.requestBinding("ua.telviro.ui.address.AddressUtils",
            AddressProfileMapEditFragment::class.java, `AddressProfileMapEditFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<AddressUtils>? ?: return
        navigationFragmentController = linker.requestBinding(
            "ua.telviro.data.fragments.NavigationFragmentController",
            AddressProfileMapEditFragment::class.java,
            `AddressProfileMapEditFragment$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<NavigationFragmentController>? ?: return
        // This binding is requested by the members/ key, so it injects the base class's fields
        // rather than creating an instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.address.BaseAddressMapEditFragment",
            AddressProfileMapEditFragment::class.java,
            `AddressProfileMapEditFragment$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BaseAddressMapEditFragment>? ?: return
    }

    /**
     * All four go into the members-injection set because injectMembers uses them; get reaches them
     * only through injectMembers.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(addressUtils)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): AddressProfileMapEditFragment {
        // The fragment is built by plain construction followed by injection, since its own
        // constructor takes no dependencies.
        val result = AddressProfileMapEditFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: AddressProfileMapEditFragment) {
        `object`.mRestApi = mRestApi.get()
        `object`.addressUtils = addressUtils.get()
        `object`.navigationFragmentController = navigationFragmentController.get()
        // This runs after the subclass fields are set and fills whatever
        // BaseAddressMapEditFragment declares for injection.
        supertype.injectMembers(`object`)
    }
}
