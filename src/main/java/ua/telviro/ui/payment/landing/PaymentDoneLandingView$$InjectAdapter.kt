/*
 * Injects the view's CoroutinesRestApi field. attach asks the linker for the API binding,
 * getDependencies reports that binding, and injectMembers copies the binding's instance into the
 * view. attach must run before the other two methods, because they read the lateinit field it
 * sets.
 */
package ua.telviro.ui.payment.landing

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.CoroutinesRestApi

class `PaymentDoneLandingView$$InjectAdapter` : Binding<PaymentDoneLandingView>(
		null,
		"members/ua.telviro.ui.payment.landing.PaymentDoneLandingView",
		false,
		PaymentDoneLandingView::class.java),
		MembersInjector<PaymentDoneLandingView> {

	private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>

	@Suppress("UNCHECKED_CAST")
	override fun attach(linker: Linker) {
		// If the linker returns null, attach returns early and the lateinit field stays unset, so
		// a later read of it throws UninitializedPropertyAccessException.
		coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
			PaymentDoneLandingView::class.java, `PaymentDoneLandingView$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
	}

	override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
		// The binding goes only into the second set, and the first set is left untouched.
		set1.add(coroutinesRestApi)
	}

	override fun injectMembers(view: PaymentDoneLandingView) {
		view.coroutinesRestApi = coroutinesRestApi.get()
	}
}
