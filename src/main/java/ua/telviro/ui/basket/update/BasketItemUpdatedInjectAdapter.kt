/*
 * A members injector for BasketItemUpdated that fills its five @Inject fields and then runs
 * CardView's own member injection. attach looks up a binding for each field type by class name
 * through the Linker. getDependencies reports those bindings to the injection graph. injectMembers
 * copies one instance from each binding into the view. attach must complete before injectMembers,
 * because the binding fields are lateinit.
 */
package ua.telviro.ui.basket.update

import androidx.cardview.widget.CardView

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.freebank.FreeBankController

/**
 * The binding has no provide key, only the members key for BasketItemUpdated, and is not a
 * singleton.
 */
@Suppress("UNCHECKED_CAST")
class `BasketItemUpdated$$InjectAdapter` : Binding<BasketItemUpdated>(
    null,
    "members/ua.telviro.ui.basket.update.BasketItemUpdated",
    false,
    BasketItemUpdated::class.java
), MembersInjector<BasketItemUpdated> {
    private lateinit var bnplStepsController: Binding<BnplStepsController>
    private lateinit var mAuthController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var checkoutState: Binding<CheckoutState>
    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var supertype: Binding<CardView>
    override fun attach(linker: Linker) {
        // If the linker returns null, the early return leaves this and all later binding fields
        // unset.
        bnplStepsController = linker.requestBinding(
            "ua.telviro.ui.bnpl.registration.BnplStepsController",
            BasketItemUpdated::class.java,
            `BasketItemUpdated$$InjectAdapter`::class.java.classLoader
        ) as Binding<BnplStepsController>? ?: return
        mAuthController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BasketItemUpdated::class.java,
            `BasketItemUpdated$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BasketItemUpdated::class.java,
            `BasketItemUpdated$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        checkoutState = linker.requestBinding(
            "ua.telviro.data.checkuot.CheckoutState",
            BasketItemUpdated::class.java,
            `BasketItemUpdated$$InjectAdapter`::class.java.classLoader
        ) as Binding<CheckoutState>? ?: return
        freeBankController = linker.requestBinding(
            "ua.telviro.ui.freebank.FreeBankController",
            BasketItemUpdated::class.java,
            `BasketItemUpdated$$InjectAdapter`::class.java.classLoader
        ) as Binding<FreeBankController>? ?: return
        // CardView's members binding is requested with the extra flags false and true, unlike the
        // field bindings above.
        supertype = linker.requestBinding(
            "members/androidx.cardview.widget.CardView",
            BasketItemUpdated::class.java,
            `BasketItemUpdated$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<CardView>? ?: return
    }

    /**
     * Every binding is reported as a members-injection dependency; getBindings is left untouched.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(bnplStepsController)
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(supertype)
    }

    /**
     * The view's own fields are set first, and the CardView supertype's members are injected last.
     */
    override fun injectMembers(updated: BasketItemUpdated) {
        updated.bnplStepsController = bnplStepsController.get()
        updated.mAuthController = mAuthController.get()
        updated.profileController = profileController.get()
        updated.checkoutState = checkoutState.get()
        updated.freeBankController = freeBankController.get()
        supertype.injectMembers(updated)
    }
}
