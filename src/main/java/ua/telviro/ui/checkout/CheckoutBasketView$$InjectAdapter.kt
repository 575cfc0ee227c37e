/*
 * Fills the injected fields of a CheckoutBasketView through Dagger's binding API. attach looks up
 * the CheckoutState binding and the members binding of NewBasketView, and getDependencies reports
 * both. injectMembers sets checkoutState, then lets the NewBasketView binding fill the inherited
 * fields.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.basket.NewBasketView

class `CheckoutBasketView$$InjectAdapter` : Binding<CheckoutBasketView>(
    null,
    "members/ua.telviro.ui.checkout.CheckoutBasketView",
    false,
    CheckoutBasketView::class.java,
), MembersInjector<CheckoutBasketView> {
    private lateinit var checkoutState: Binding<CheckoutState>
    private lateinit var supertype: Binding<NewBasketView>
    override fun attach(linker: Linker) {
        checkoutState = linker.requestBinding(
            "ua.telviro.data.checkuot.CheckoutState",
            CheckoutBasketView::class.java,
            `CheckoutBasketView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<CheckoutState>? ?: return
        // The members/ key asks for field injection of the parent class rather than a way to
        // construct it.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.basket.NewBasketView",
            CheckoutBasketView::class.java,
            `CheckoutBasketView$$InjectAdapter`::class.java.classLoader,
            false,
            true,
        ) as Binding<NewBasketView>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>,
    ) {
        // Both go to the members set and none to getBindings, since this binding only injects
        // fields and never builds an instance.
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(member: CheckoutBasketView) {
        member.checkoutState = checkoutState.get()
        supertype.injectMembers(member)
    }
}
