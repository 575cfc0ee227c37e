/*
 * Lets the Dagger 1 object graph build AddressEditFragment and fill its injected fields. attach
 * must run first to resolve the three bindings. get and injectMembers then read those bindings,
 * and getDependencies reports them to the graph.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.address.BaseAddressEditFragment

/**
 * Object dependency declaration.
 */
class `AddressEditFragment$$InjectAdapter` : Binding<AddressEditFragment>(
	"ua.telviro.ui.checkout.AddressEditFragment",
	"members/ua.telviro.ui.checkout.AddressEditFragment",
	false,
	AddressEditFragment::class.java
), MembersInjector<AddressEditFragment>, Provider<AddressEditFragment> {

	private lateinit var mCheckoutState : Binding<CheckoutState>
	private lateinit var addressUtils : Binding<AddressUtils>
	private lateinit var supertype : Binding<BaseAddressEditFragment>


	@Suppress("UNCHECKED_CAST")
	override fun attach(linker: Linker?) {
		// Bindings are looked up by fully qualified name strings, which must match the injected
		// types exactly. A null result stops attach and leaves the later fields unassigned.
		mCheckoutState = linker!!.requestBinding("ua.telviro.data.checkuot.CheckoutState", AddressEditFragment::class.java, javaClass.classLoader) as Binding<CheckoutState>? ?: return
		addressUtils = linker.requestBinding("ua.telviro.ui.address.AddressUtils", AddressEditFragment::class.java, javaClass.classLoader) as Binding<AddressUtils>? ?: return
		// The members/ key points at the superclass's field injection rather than at a provided
		// instance.
		supertype = linker.requestBinding("members/ua.telviro.ui.address.BaseAddressEditFragment", AddressEditFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseAddressEditFragment>? ?: return
	}

	override fun getDependencies(
		getBindings: MutableSet<Binding<*>>?,
		injectMembersBindings: MutableSet<Binding<*>>?) {
		// Only members-injection dependencies are reported here; getBindings is left alone because
		// construction uses the no-argument constructor.
		injectMembersBindings!!.add(mCheckoutState)
		injectMembersBindings!!.add(addressUtils)
		injectMembersBindings!!.add(supertype)
	}

	override fun get(): AddressEditFragment {
		val result = AddressEditFragment()
		injectMembers(result)
		return result
	}

	override fun injectMembers(fragment: AddressEditFragment?) {
		fragment!!.mCheckoutState = mCheckoutState.get()
		fragment!!.addressUtils = addressUtils.get()
		// The subclass fields are set first, and then the base class's own fields are injected
		// through the supertype binding.
		supertype.injectMembers(fragment!!)
	}

}
