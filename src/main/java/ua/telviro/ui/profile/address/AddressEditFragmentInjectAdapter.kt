/*
 * Dagger 1 binding for AddressEditFragment, used instead of reflection to build the fragment and
 * fill its injected fields. attach looks up bindings for RestApi, AddressUtils and the members of
 * BaseAddressEditFragment; getDependencies reports them to the graph; injectMembers copies their
 * values into the fragment. attach must run before injectMembers or get, because the binding
 * fields are lateinit.
 */
package ua.telviro.ui.profile.address

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressEditFragment

class `AddressEditFragment$$InjectAdapter` : Binding<AddressEditFragment>("ua.telviro.ui.profile.address.AddressEditFragment", "members/ua.telviro.ui.profile.address.AddressEditFragment", false, AddressEditFragment::class.java), Provider<AddressEditFragment>, MembersInjector<AddressEditFragment> {
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var addressUtils: Binding<AddressUtils>
    private lateinit var supertype: Binding<BaseAddressEditFragment>

    override fun attach(linker: Linker?) {
        // If a lookup returns null, attach stops at that point and the remaining binding fields
        // stay uninitialized.
        mRestApi = linker!!.requestBinding("ua.telviro.data.rest.RestApi", AddressEditFragment::class.java, `AddressEditFragment$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        addressUtils = linker.requestBinding("ua.telviro.ui.address.AddressUtils", AddressEditFragment::class.java, `AddressEditFragment$$InjectAdapter`::class.java.classLoader) as Binding<AddressUtils>? ?: return
        // The "members/" key makes this binding inject the base class's fields rather than provide
        // a new instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.address.BaseAddressEditFragment", AddressEditFragment::class.java, `AddressEditFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseAddressEditFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        // All three bindings are member-injection dependencies; the fragment itself has no
        // constructor parameters.
        injectMembersBindings!!.add(mRestApi)
        injectMembersBindings.add(addressUtils)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(addressEditFragment: AddressEditFragment) {
        addressEditFragment.mRestApi = mRestApi.get()
        addressEditFragment.addressUtils = addressUtils.get()
        // This fragment's own fields are set first, then the base class's injected fields are
        // filled on the same object.
        supertype.injectMembers(addressEditFragment)
    }

    /**
     * Creates a new fragment with its no-argument constructor and injects it before returning.
     */
    override fun get(): AddressEditFragment {
        val result = AddressEditFragment()
        injectMembers(result)
        return result
    }
}
