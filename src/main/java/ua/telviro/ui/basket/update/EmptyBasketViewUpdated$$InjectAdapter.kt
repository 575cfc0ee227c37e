/*
 * Lets the dependency-injection linker fill the two injected fields of an EmptyBasketViewUpdated.
 * attach looks up both bindings by key, getDependencies reports them as members-injection
 * dependencies, and injectMembers copies each binding's current value onto the view. attach must
 * run before the other two, because both use the fields it sets.
 */
package ua.telviro.ui.basket.update

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController

class `EmptyBasketViewUpdated$$InjectAdapter` :
    Binding<EmptyBasketViewUpdated?>(null, "members/ua.telviro.ui.basket.update.EmptyBasketViewUpdated", false, EmptyBasketViewUpdated::class.java),
    MembersInjector<EmptyBasketViewUpdated?> {
    private var authController: Binding<AuthController>? = null
    private var basketController: Binding<BasketController>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", EmptyBasketViewUpdated::class.java, `EmptyBasketViewUpdated$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>?
        basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", EmptyBasketViewUpdated::class.java, `EmptyBasketViewUpdated$$InjectAdapter`::class.java.classLoader) as Binding<BasketController>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings!!.add(authController)
        injectMembersBindings.add(basketController)
    }

    override fun injectMembers(`object`: EmptyBasketViewUpdated?) {
        // The !! operators make a null view, or an adapter whose attach has not run, throw here
        // instead of being skipped.
        `object`!!.authController = authController!!.get()
        `object`.basketController = basketController!!.get()
    }
}
