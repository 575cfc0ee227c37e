/*
 * Provides PrivateWishListsFragment instances and field injection to a Dagger 1 object graph.
 * attach looks up bindings for AuthController, CoroutinesRestApi and BaseFragment's member
 * injector through the Linker. getDependencies reports all three as members-injection
 * dependencies. get builds a fragment and hands it to injectMembers, which fills the two fields
 * and then delegates to the supertype binding. attach must run first, because get and
 * injectMembers dereference the bindings with !!.
 */
package ua.telviro.ui.favourites.fragments.fav_private

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `PrivateWishListsFragment$$InjectAdapter` : Binding<PrivateWishListsFragment>("ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment", "members/ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment", false,
    PrivateWishListsFragment::class.java),
    Provider<PrivateWishListsFragment>,
    MembersInjector<PrivateWishListsFragment> {
    private var authController: Binding<AuthController>? = null
    private var supertype: Binding<BaseFragment>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    override fun attach(linker: Linker) {
        // If requestBinding returns null, the elvis returns from attach, and every binding
        // requested after it stays null.
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", PrivateWishListsFragment::class.java, `PrivateWishListsFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", PrivateWishListsFragment::class.java, `PrivateWishListsFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        // The "members/" key asks for BaseFragment's member injector, not a provider of
        // BaseFragment.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", PrivateWishListsFragment::class.java, `PrivateWishListsFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(authController)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): PrivateWishListsFragment {
        val result = PrivateWishListsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: PrivateWishListsFragment) {
        `object`.authController = authController!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        // BaseFragment's own fields are injected after this class's two fields.
        supertype!!.injectMembers(`object`)
    }
}
