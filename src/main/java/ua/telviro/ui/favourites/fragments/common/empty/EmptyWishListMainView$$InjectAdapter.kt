/*
 * Fills the injected fields of EmptyWishListMainView through Dagger's Binding and Linker API.
 * attach asks the linker for the WishlistController and CoroutinesRestApi bindings by key.
 * getDependencies reports both as dependencies, and injectMembers copies each binding's current
 * value into the view. attach must run before the other two methods, because both read the
 * lateinit fields that it sets.
 */
package ua.telviro.ui.favourites.fragments.common.empty

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.WishlistController

class `EmptyWishListMainView$$InjectAdapter` :
    Binding<EmptyWishListMainView>(
        null,
        "members/ua.telviro.ui.favourites.fragments.common.empty.EmptyWishListMainView",
        false,
        EmptyWishListMainView::class.java
    ), MembersInjector<EmptyWishListMainView> {

    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var wishlistController: Binding<WishlistController>

    override fun attach(linker: Linker) {

        // If the linker returns null for this key, attach returns at once and neither field is
        // set, because WishlistController is requested first.
        wishlistController = linker.requestBinding("ua.telviro.data.wishlist.WishlistController", EmptyWishListMainView::class.java, `EmptyWishListMainView$$InjectAdapter`::class.java.classLoader) as Binding<WishlistController>? ?: return
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", EmptyWishListMainView::class.java, `EmptyWishListMainView$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>>?, set1: MutableSet<Binding<*>>?) {

        // Both bindings go into the second set, which is asserted non-null, and the first set is
        // left untouched.
        set1!!.add(wishlistController)
        set1.add(coroutinesRestApi)
    }


    override fun injectMembers(viewLayout: EmptyWishListMainView) {

        viewLayout.wishlistController = wishlistController.get()
        viewLayout.coroutinesRestApi = coroutinesRestApi.get()
    }
}
