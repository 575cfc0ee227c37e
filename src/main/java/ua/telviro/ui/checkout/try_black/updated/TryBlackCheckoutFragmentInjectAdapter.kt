/*
 * Supplies and fills TryBlackCheckoutFragment instances for a Dagger ObjectGraph. attach must run
 * first: it resolves the bindings for CoroutinesRestApi, CheckoutState and the BaseFragment
 * members. getDependencies, get and injectMembers all dereference those bindings with !!, so they
 * throw if attach has not run or stopped early. get constructs a fragment and injects it;
 * injectMembers sets the two fields and then delegates the superclass members.
 */
package ua.telviro.ui.checkout.try_black.updated

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `TryBlackCheckoutFragment$$InjectAdapter` : Binding<TryBlackCheckoutFragment>(
    "ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment",
    "members/ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment",
    false, TryBlackCheckoutFragment::class.java
), Provider<TryBlackCheckoutFragment>, MembersInjector<TryBlackCheckoutFragment> {

    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var checkoutState: Binding<CheckoutState>? = null
    private var supertype: Binding<BaseFragment>? = null

    /**
     * Each request returns early when the linker yields null, which leaves that field and every
     * later field null.
     */
    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            TryBlackCheckoutFragment::class.java,
            `TryBlackCheckoutFragment$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<CoroutinesRestApi>? ?: return
        checkoutState = linker.requestBinding(
            "ua.telviro.data.checkuot.CheckoutState",
            TryBlackCheckoutFragment::class.java,
            `TryBlackCheckoutFragment$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<CheckoutState>? ?: return
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment", TryBlackCheckoutFragment::class.java,
            `TryBlackCheckoutFragment$$InjectAdapter`::class.java.getClassLoader(), false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // All three bindings are member-injection dependencies, since the fragment receives them
        // through fields, not constructor arguments.
        injectMembersBindings.add(coroutinesRestApi!!)
        injectMembersBindings.add(checkoutState!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): TryBlackCheckoutFragment {
        val result = TryBlackCheckoutFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(member: TryBlackCheckoutFragment) {
        member.coroutinesRestApi = coroutinesRestApi!!.get()
        member.checkoutState = checkoutState!!.get()
        // Superclass members are injected after this class's own fields.
        supertype!!.injectMembers(member)
    }
}
