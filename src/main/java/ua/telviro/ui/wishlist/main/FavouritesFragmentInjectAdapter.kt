/*
 * Dagger binding that builds FavouritesFragment and fills its injected fields. attach must run
 * first: it looks up bindings for FilterController, AuthController and BaseFragment's members
 * through the linker. getDependencies reports these bindings. injectMembers sets both fields and
 * then delegates to the BaseFragment binding. get constructs a fragment with the no-argument
 * constructor and injects it.
 */
package ua.telviro.ui.wishlist.main

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController

class `FavouritesFragment$$InjectAdapter` :
    Binding<FavouritesFragment>("ua.telviro.ui.wishlist.main.FavouritesFragment",
    "members/ua.telviro.ui.wishlist.main.FavouritesFragment",
    false,
    FavouritesFragment::class.java)
{
    private lateinit var mFilterController: Binding<FilterController>
    private lateinit var mAuthController: Binding<AuthController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // If the linker returns null for any binding, attach returns early and the remaining
        // lateinit fields stay unset.
        mFilterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", FavouritesFragment::class.java, `FavouritesFragment$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController", FavouritesFragment::class.java, `FavouritesFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        // The "members/" key asks only for injection of BaseFragment's fields, not for
        // constructing one.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", FavouritesFragment::class.java, `FavouritesFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Every binding is a member-injection dependency; none go into getBindings because the
     * constructor takes no arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mFilterController)
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(favouritesFragment: FavouritesFragment) {
        favouritesFragment.mFilterController = mFilterController.get()
        favouritesFragment.mAuthController = mAuthController.get()
        // Fields declared here are set before BaseFragment's own injected fields.
        supertype.injectMembers(favouritesFragment)
    }

    override fun get(): FavouritesFragment {
        val favouritesFragment = FavouritesFragment()
        injectMembers(favouritesFragment)
        return favouritesFragment
    }
}
