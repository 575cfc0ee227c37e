/*
 * Lets the dependency graph create and fill a PopularWishListsFragment by hand. attach must run
 * first: it asks the linker for bindings of AuthController, CoroutinesRestApi and the BaseFragment
 * members. get and injectMembers then read those bindings, so calling them before attach has set
 * all three throws NullPointerException from the non-null assertions. getDependencies reports the
 * three bindings to the linker.
 */
package ua.telviro.ui.favourites.fragments.fav_popular

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `PopularWishListsFragment$$InjectAdapter` : Binding<PopularWishListsFragment>(
    "ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListsFragment",
    "members/ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListsFragment",
    false,
    PopularWishListsFragment::class.java
), Provider<PopularWishListsFragment>, MembersInjector<PopularWishListsFragment> {
    private var authController: Binding<AuthController>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var supertype: Binding<BaseFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {

        // If any request yields null, attach returns at once and every field after it stays null.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            PopularWishListsFragment::class.java,
            `PopularWishListsFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            PopularWishListsFragment::class.java,
            `PopularWishListsFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return

        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", PopularWishListsFragment::class.java,
            `PopularWishListsFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        allInjections: MutableSet<Binding<*>?>?,
        allMembers: MutableSet<Binding<*>?>?
    ) {
        // All three go into allMembers and none into allInjections, and allMembers must not be
        // null.
        allMembers!!.add(authController)
        allMembers.add(coroutinesRestApi)

        allMembers.add(supertype)
    }

    /**
     * Each call builds a new fragment and injects it before returning it.
     */
    override fun get(): PopularWishListsFragment {
        val result = PopularWishListsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: PopularWishListsFragment) {
        `object`.authController = authController!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        // The fragment's own fields are set first, then the BaseFragment binding fills in the
        // inherited ones.
        supertype!!.injectMembers(`object`)
    }
}
