/*
 * Dagger 1 binding that fills the five injected fields of an existing NewBasketView. attach() asks
 * the linker for each dependency by its key string, and getDependencies() reports them as
 * members-injection dependencies. injectMembers() copies each binding's current value into the
 * view's lateinit fields. attach() must run before the other two methods, because until then these
 * lateinit fields are unset and reading them throws.
 */
package ua.telviro.ui.basket

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

/**
 * A null provide key with a members key means this binding injects into views created elsewhere
 * and never builds one; the false argument makes it non-singleton.
 */
class `NewBasketView$$InjectAdapter` : Binding<NewBasketView>(
    null, "members/ua.telviro.ui.basket.NewBasketView", false,
    NewBasketView::class.java
), MembersInjector<NewBasketView> {
    /**
     * Each field holds the linker's binding for the view field of the same name.
     */
    private lateinit var authController: Binding<AuthController>
    private lateinit var basketController: Binding<BasketController>
    private lateinit var wishlistController: Binding<WishlistController>
    private lateinit var mActivity: Binding<BaseActivity>
    private lateinit var mFragment: Binding<WeakReference<BaseFragment>>
    override fun attach(linker: Linker) {
        // If the linker returns null, attach() stops here and the bindings requested after it stay
        // unset.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            NewBasketView::class.java,
            `NewBasketView$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        basketController = linker.requestBinding(
            "ua.telviro.data.basket.BasketController",
            NewBasketView::class.java,
            `NewBasketView$$InjectAdapter`::class.java.classLoader
        ) as Binding<BasketController>? ?: return
        wishlistController = linker.requestBinding(
            "ua.telviro.data.wishlist.WishlistController",
            NewBasketView::class.java,
            `NewBasketView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WishlistController>? ?: return
        mActivity = linker.requestBinding(
            "ua.telviro.ui.BaseActivity",
            NewBasketView::class.java,
            `NewBasketView$$InjectAdapter`::class.java.classLoader
        ) as Binding<BaseActivity>? ?: return
        // The key includes the generic type, so only a binding registered for WeakReference of
        // BaseFragment matches.
        mFragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            NewBasketView::class.java,
            `NewBasketView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Registered as members-injection dependencies so the linker resolves them before this
        // binding is used.
        injectMembersBindings.add(authController)
        injectMembersBindings.add(basketController)
        injectMembersBindings.add(wishlistController)
        injectMembersBindings.add(mActivity)
        injectMembersBindings.add(mFragment)
    }

    /**
     * Every call overwrites all five fields with the bindings' current values.
     */
    override fun injectMembers(`object`: NewBasketView) {
        `object`.authController = authController.get()
        `object`.basketController = basketController.get()
        `object`.wishlistController = wishlistController.get()
        `object`.mActivity = mActivity.get()
        `object`.mFragment = mFragment.get()
    }
}
