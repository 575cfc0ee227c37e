/*
 * Dagger binding that both constructs BonusSelectFragment and injects its members. attach requests
 * the CheckoutState binding and the members binding of BaseFragment, and getDependencies reports
 * both as members-injection dependencies. get builds a fragment with the no-argument constructor
 * and passes it through injectMembers. injectMembers sets checkoutState first and then lets the
 * supertype binding fill the fields declared in BaseFragment.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.main.BaseFragment

class `BonusSelectFragment$$InjectAdapter` : Binding<BonusSelectFragment>("ua.telviro.ui.checkout.BonusSelectFragment", "members/ua.telviro.ui.checkout.BonusSelectFragment", false, BonusSelectFragment::class.java), Provider<BonusSelectFragment>, MembersInjector<BonusSelectFragment> {
	private lateinit var checkoutState: Binding<CheckoutState>
	private lateinit var supertype: Binding<BaseFragment>

	override fun attach(linker: Linker) {
		checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", BonusSelectFragment::class.java, `BonusSelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
		// The members/ key asks for BaseFragment's members injection rather than for an instance
		// of it.
		supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BonusSelectFragment::class.java, `BonusSelectFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
	}

	override fun getDependencies(bindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(checkoutState)
		injectMembersBindings.add(supertype)
	}

	override fun get(): BonusSelectFragment {
		val result = BonusSelectFragment()
		injectMembers(result)
		return result
	}

	override fun injectMembers(`object`: BonusSelectFragment) {
		`object`.checkoutState = checkoutState.get()
		// Delegating to the supertype binding covers the inherited @Inject fields on the same
		// object.
		supertype.injectMembers(`object`)
	}
}
