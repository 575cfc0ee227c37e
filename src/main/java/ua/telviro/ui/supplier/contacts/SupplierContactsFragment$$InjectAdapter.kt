/*
 * Dagger binding that creates SupplierContactsFragment instances and fills their injected fields.
 * attach asks the linker for the RestApi binding and for the members binding of BaseFragment.
 * getDependencies reports both of them as member-injection dependencies. get and injectMembers
 * then read from both, so attach must have set them before either is called.
 */
package ua.telviro.ui.supplier.contacts

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

class `SupplierContactsFragment$$InjectAdapter` : Binding<SupplierContactsFragment>(
    "ua.telviro.ui.supplier.contacts.SupplierContactsFragment",
    "members/ua.telviro.ui.supplier.contacts.SupplierContactsFragment",
    false,
    SupplierContactsFragment::class.java
), Provider<SupplierContactsFragment>,
    MembersInjector<SupplierContactsFragment> {
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once and the BaseFragment binding is never
        // requested, so both lateinit fields stay unset.
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            SupplierContactsFragment::class.java,
            `SupplierContactsFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            SupplierContactsFragment::class.java,
            `SupplierContactsFragment$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(supertype)
    }

    /**
     * Callers of get always receive a fragment whose fields have already been injected.
     */
    override fun get(): SupplierContactsFragment {
        val supplierContactsFragment: SupplierContactsFragment = SupplierContactsFragment()
        injectMembers(supplierContactsFragment)
        return supplierContactsFragment
    }

    override fun injectMembers(supplierContactsFragment: SupplierContactsFragment) {
        supplierContactsFragment.mRestApi = mRestApi.get()
        // Superclass fields are left to the BaseFragment binding, after this class's own field has
        // been set.
        supertype.injectMembers(supplierContactsFragment)
    }
}
