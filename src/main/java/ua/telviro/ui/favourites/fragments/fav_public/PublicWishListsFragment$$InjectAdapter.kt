/*
 * Lets the Dagger object graph build and fill PublicWishListsFragment. attach asks the Linker for
 * the AuthController and CoroutinesRestApi bindings and for the BaseFragment members binding.
 * getDependencies reports all three as members-injection dependencies. get creates a fragment and
 * passes it through injectMembers. attach must run before get or injectMembers, because both read
 * the lateinit binding fields that attach sets.
 */
package ua.telviro.ui.favourites.fragments.fav_public

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

@Suppress("UNCHECKED_CAST")
class `PublicWishListsFragment$$InjectAdapter` : Binding<PublicWishListsFragment>(
    "ua.telviro.ui.favourites.fragments.fav_public.PublicWishListsFragment",
    "members/ua.telviro.ui.favourites.fragments.fav_public.PublicWishListsFragment",
    false,
    PublicWishListsFragment::class.java
), Provider<PublicWishListsFragment>, MembersInjector<PublicWishListsFragment> {
    private lateinit var authController: Binding<AuthController>
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker?) {
        // Each request that yields null ends attach at once, so that field and every field
        // requested after it stay unset.
        authController = linker!!.requestBinding(
            "ua.telviro.data.auth.AuthController",
            PublicWishListsFragment::class.java, javaClass.classLoader
        ) as Binding<AuthController>? ?: return
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            PublicWishListsFragment::class.java,
            javaClass.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        // Requested under the members/ key, so this binding fills BaseFragment's injected fields
        // on the given instance instead of providing a new BaseFragment.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            PublicWishListsFragment::class.java,
            javaClass.classLoader,
            false,
            true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(authController)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): PublicWishListsFragment {
        val result = PublicWishListsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(instance: PublicWishListsFragment) {
        instance.authController = authController.get()
        instance.coroutinesRestApi = coroutinesRestApi.get()
        // Fields declared on BaseFragment are filled last, through the superclass members binding,
        // after this class's own two fields.
        supertype.injectMembers(instance)
    }
}
