/*
 * Lets Dagger create and inject CheckoutPaymentsFragment. get builds a fragment with the
 * no-argument constructor and injects it. injectMembers, also usable on a fragment created
 * elsewhere, sets checkoutState and then hands the fragment to the BaseFragment members binding
 * for inherited fields. attach must have run before either, since both read the bindings it stores
 * in lateinit fields.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.main.BaseFragment

class `CheckoutPaymentsFragment$$InjectAdapter` :
    Binding<CheckoutPaymentsFragment>("ua.telviro.ui.checkout.CheckoutPaymentsFragment",
            "members/ua.telviro.ui.checkout.CheckoutPaymentsFragment", false,
            CheckoutPaymentsFragment::class.java), Provider<CheckoutPaymentsFragment>, MembersInjector<CheckoutPaymentsFragment> {

    private lateinit var checkoutState: Binding<CheckoutState>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", CheckoutPaymentsFragment::class.java,
                `CheckoutPaymentsFragment$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", CheckoutPaymentsFragment::class.java,
                `CheckoutPaymentsFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // Both bindings serve member injection only, and constructing the fragment takes none, so
        // getBindings stays empty.
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(supertype)
    }

    override fun get(): CheckoutPaymentsFragment {
        val result = CheckoutPaymentsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment: CheckoutPaymentsFragment) {
        fragment.checkoutState = checkoutState.get()
        supertype.injectMembers(fragment)
    }

}
