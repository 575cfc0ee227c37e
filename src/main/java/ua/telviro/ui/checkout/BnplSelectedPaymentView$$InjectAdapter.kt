/*
 * Dagger members-injection binding for BnplSelectedPaymentView. attach resolves the CheckoutState
 * binding through the linker, and getDependencies reports it as a members-injection dependency.
 * injectMembers writes the binding's current instance into the view's checkoutState field. The
 * provide key is null, so this binding injects existing views and creates none.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.checkuot.CheckoutState

class `BnplSelectedPaymentView$$InjectAdapter` : Binding<BnplSelectedPaymentView>(null, "members/ua.telviro.ui.checkout.BnplSelectedPaymentView", false, BnplSelectedPaymentView::class.java), MembersInjector<BnplSelectedPaymentView> {
	private lateinit var checkoutState: Binding<CheckoutState>
	override fun attach(linker: Linker) {
		checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", BnplSelectedPaymentView::class.java, `BnplSelectedPaymentView$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
	}
	override fun getDependencies(bindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(checkoutState)
	}
	override fun injectMembers(`object`: BnplSelectedPaymentView) {
		`object`.checkoutState = checkoutState.get()
	}
}
