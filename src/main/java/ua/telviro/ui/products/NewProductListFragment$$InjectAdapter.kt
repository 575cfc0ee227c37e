/*
 * Provides Dagger's runtime injection for NewProductListFragment. attach resolves bindings for
 * ProductListInitializer, HostProvider and BaseProductListFragment's members. getDependencies
 * reports all three as member-injection dependencies. injectMembers fills the two fields, then
 * hands the same object to the superclass binding. get builds a fragment with the no-argument
 * constructor and injects it, so attach must run before get or injectMembers.
 */
package ua.telviro.ui.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.HostProvider

class `NewProductListFragment$$InjectAdapter` : Binding<NewProductListFragment>("ua.telviro.ui.products.NewProductListFragment", "members/ua.telviro.ui.products.NewProductListFragment", false, NewProductListFragment::class.java), Provider<NewProductListFragment>, MembersInjector<NewProductListFragment> {
    private var productListInitializer: Binding<ProductListInitializer>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var supertype: Binding<BaseProductListFragment?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each request ends attach early when the linker returns null, which leaves that binding
        // and every binding after it null.
        productListInitializer = linker.requestBinding("ua.telviro.ui.products.ProductListInitializer", NewProductListFragment::class.java, javaClass.classLoader) as Binding<ProductListInitializer>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider",
            NewProductListFragment::class.java,
            javaClass.classLoader) as Binding<HostProvider>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.products.BaseProductListFragment",
            NewProductListFragment::class.java,
            javaClass.classLoader,
            false,
            true) as Binding<BaseProductListFragment?>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(productListInitializer)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun get(): NewProductListFragment {
        val result = NewProductListFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: NewProductListFragment) {
        `object`.productListInitializer = productListInitializer!!.get()
        `object`.hostProvider = hostProvider!!.get()
        // Fields declared in BaseProductListFragment are injected last, by the supertype's members
        // binding, after this class's own two fields.
        supertype!!.injectMembers(`object`)
    }
}
