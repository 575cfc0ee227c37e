/*
 * Supplies members injection for BasketProductItemUpdated through Dagger's Binding and
 * MembersInjector contracts, keyed by the "members/" string instead of a constructor. The linker
 * calls attach first, which resolves the two dependency bindings by their class-name keys.
 * getDependencies then reports those bindings as member-injection dependencies, and injectMembers
 * copies their current instances into the view's fields. Calling injectMembers before attach has
 * set both bindings fails on the !! checks.
 */
package ua.telviro.ui.basket.update

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController

class `BasketProductItemUpdated$$InjectAdapter` :
    Binding<BasketProductItemUpdated>(
        null,
        "members/ua.telviro.ui.basket.update.BasketProductItemUpdated",
        false,
        BasketProductItemUpdated::class.java
    ), MembersInjector<BasketProductItemUpdated> {
    private var navigationController: Binding<NavigationFragmentController>? = null
    private var authController: Binding<AuthController>? = null
    /**
     * A null result from requestBinding returns early, so a missing navigation binding also leaves
     * the auth binding unrequested and null.
     */
    override fun attach(linker: Linker) {
        navigationController =
            linker.requestBinding(
                "ua.telviro.data.fragments.NavigationFragmentController",
                BasketProductItemUpdated::class.java,
                `BasketProductItemUpdated$$InjectAdapter`::class.java.getClassLoader()
            ) as Binding<NavigationFragmentController>? ?: return
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BasketProductItemUpdated::class.java,
            `BasketProductItemUpdated$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>?
    ) {
        injectMembersBindings!!.add(navigationController)
        injectMembersBindings.add(authController)
    }

    override fun injectMembers(basketProductItemUpdated: BasketProductItemUpdated?) {
        basketProductItemUpdated!!.navigationController = navigationController!!.get()
        basketProductItemUpdated.authController = authController!!.get()
    }
}
