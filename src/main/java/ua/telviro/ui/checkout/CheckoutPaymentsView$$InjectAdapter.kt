/*
 * Gives Dagger the member-injection binding for CheckoutPaymentsView. attach looks up bindings for
 * CheckoutState, BnplStepsController and BaseActivity through the linker. getDependencies reports
 * those three as members-injection dependencies. injectMembers copies each binding's current value
 * into the view's matching fields. attach has to run before the other two methods, because both
 * read the lateinit fields that attach sets.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.registration.BnplStepsController

// Dagger looks this adapter up by the "$$InjectAdapter" class name.
class `CheckoutPaymentsView$$InjectAdapter`() : Binding<CheckoutPaymentsView>(null, "members/ua.telviro.ui.checkout.CheckoutPaymentsView", false, ua.telviro.ui.checkout.CheckoutPaymentsView::class.java), MembersInjector<CheckoutPaymentsView> {
    private lateinit var paymentProvider: Binding<CheckoutState>
    private lateinit var bnplStepsController: Binding<BnplStepsController>
    private lateinit var activity: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each lookup is keyed by the type's fully qualified name and requested on behalf of
        // CheckoutPaymentsView; a null result ends attach early, so any field after it stays
        // unset.
        paymentProvider = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", ua.telviro.ui.checkout.CheckoutPaymentsView::class.java, javaClass.classLoader) as Binding<CheckoutState>? ?: return
        bnplStepsController = linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController", ua.telviro.ui.checkout.CheckoutPaymentsView::class.java, javaClass.classLoader) as Binding<BnplStepsController>? ?: return
        activity = linker.requestBinding("ua.telviro.ui.BaseActivity", ua.telviro.ui.checkout.CheckoutPaymentsView::class.java, javaClass.classLoader) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: kotlin.collections.MutableSet<dagger.internal.Binding<*>>, injectMembersBindings: kotlin.collections.MutableSet<dagger.internal.Binding<*>>) {
        injectMembersBindings.add(paymentProvider)
        injectMembersBindings.add(bnplStepsController)
        injectMembersBindings.add(activity)
    }

    override fun injectMembers(fragment: CheckoutPaymentsView) {
        fragment.paymentProvider = paymentProvider.get()
        fragment.bnplStepsController = bnplStepsController.get()
        fragment.activity = activity.get()
    }
}
