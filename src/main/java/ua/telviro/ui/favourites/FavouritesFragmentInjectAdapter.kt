/*
 * Supplies FavouritesFragment to Dagger's object graph and fills in its injected fields. attach
 * asks the Linker for one binding per dependency by its key string, plus the members binding of
 * BaseFragment, and getDependencies reports those bindings back. get builds a fragment with the
 * no-arg constructor, and injectMembers sets the six fields and then lets the BaseFragment binding
 * inject the inherited members. attach must have stored every binding before get or injectMembers
 * runs, since both dereference the bindings with !!.
 */
package ua.telviro.ui.favourites

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.ui.main.BaseFragment

/**
 * The provide key is the class name and the members key adds the "members/" prefix; the false flag
 * marks the binding as not a singleton, so each get returns a new fragment.
 */
class `FavouritesFragment$$InjectAdapter` : Binding<FavouritesFragment>(
    "ua.telviro.ui.favourites.FavouritesFragment",
    "members/ua.telviro.ui.favourites.FavouritesFragment", false,
    FavouritesFragment::class.java
), Provider<FavouritesFragment>, MembersInjector<FavouritesFragment> {
    /**
     * Each field stays null until attach stores what the Linker returned for its key.
     */
    private var mRestApi: Binding<RestApi>? = null
    private var authController: Binding<AuthController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var wishlistController: Binding<WishlistController>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var supertype: Binding<BaseFragment>? = null

    // The linker may return null while a binding is still deferred; attach is then run again
    override fun attach(linker: Linker) {
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi", FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>?
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>?
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>?
        wishlistController = linker.requestBinding(
            "ua.telviro.data.wishlist.WishlistController",
            FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<WishlistController>?
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi", FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>?
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider", FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>?
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", FavouritesFragment::class.java,
            `FavouritesFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseFragment>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // Every binding goes into injectMembersBindings and none into getBindings, because the
        // fragment is built with a no-arg constructor and all seven are used only by
        // injectMembers.
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(wishlistController)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun get(): FavouritesFragment? {
        val `object` = FavouritesFragment()
        injectMembers(`object`)
        return `object`
    }

    /**
     * The fragment's own fields are set first and the supertype binding runs last; a null fragment
     * or a binding that attach never stored throws NullPointerException.
     */
    override fun injectMembers(`object`: FavouritesFragment?) {
        `object`!!.mRestApi = mRestApi!!.get()
        `object`.authController = authController!!.get()
        `object`.profileController = profileController!!.get()
        `object`.wishlistController = wishlistController!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.hostProvider = hostProvider!!.get()
        supertype!!.injectMembers(`object`)
    }
}
