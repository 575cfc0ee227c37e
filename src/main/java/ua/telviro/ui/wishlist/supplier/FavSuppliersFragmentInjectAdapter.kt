/*
 * Dagger binding that creates FavSuppliersFragment and fills its injected field. attach resolves
 * the CoroutinesRestApi binding and BaseFragment's members binding through the Linker.
 * getDependencies reports both to the graph, and injectMembers sets coroutinesRestApi and then
 * delegates to the BaseFragment binding. attach has to run before get or injectMembers, because
 * both dereference these bindings with !!.
 */
package ua.telviro.ui.wishlist.supplier

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

// Dagger looks this adapter up by its class name
public class `FavSuppliersFragment$$InjectAdapter` : Binding<FavSuppliersFragment> {
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null

    private var supertype: Binding<BaseFragment>? = null

    /**
     * Arguments are the provide key, the members key, no singleton, and the fragment class as the
     * requirer.
     */
    public constructor() : super("ua.telviro.ui.wishlist.supplier.FavSuppliersFragment",
        "members/ua.telviro.ui.wishlist.supplier.FavSuppliersFragment", false, FavSuppliersFragment::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker): Unit {
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", FavSuppliersFragment::class.java, `FavSuppliersFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        // The false and true flags mean the supertype need not have injections of its own and is
        // treated as a library binding.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", FavSuppliersFragment::class.java, `FavSuppliersFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
            injectMembersBindings: MutableSet<Binding<*>?>): Unit {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    /**
     * Builds a new fragment and injects it before returning it.
     */
    override fun get(): FavSuppliersFragment = FavSuppliersFragment().also {
        injectMembers(it)
    }

    override fun injectMembers(target: FavSuppliersFragment): Unit {
        // Sets the fragment's own field first, then BaseFragment's members through the supertype
        // binding.
        target.coroutinesRestApi = coroutinesRestApi!!.get()
        supertype!!.injectMembers(target)
    }
}
