/*
 * Builds and injects BnplConfirmSmsFragment through a binding that can both create the fragment
 * and fill in an existing instance. attach looks up bindings for the REST API, the checkout state
 * and the member injection of BnplAbstractFragment, and it must run before get or injectMembers,
 * because those read the lateinit fields it sets. getDependencies reports all three as
 * member-injection dependencies. injectMembers sets the fragment's own two fields and then passes
 * the same fragment on to the parent's binding.
 */
package ua.telviro.ui.bnpl.registration.sms

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment

class `BnplConfirmSmsFragment$$InjectAdapter` : Binding<BnplConfirmSmsFragment>(
    "ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment",
    "members/ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment",
    false,
    BnplConfirmSmsFragment::class.java
),
    Provider<BnplConfirmSmsFragment>,
    MembersInjector<BnplConfirmSmsFragment> {

    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>

    private lateinit var mCheckoutState: Binding<CheckoutState>

    private lateinit var supertype: Binding<BnplAbstractFragment>

    override fun attach(linker: Linker) {
        // A lookup that comes back null ends attach at once, so the lookups after it are not made
        // in that call.
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            BnplConfirmSmsFragment::class.java,
            javaClass.getClassLoader()
        ) as Binding<CoroutinesRestApi>? ?: return

        mCheckoutState = linker.requestBinding(
            "ua.telviro.data.checkuot.CheckoutState", BnplConfirmSmsFragment::class.java,
            javaClass.getClassLoader()
        ) as Binding<CheckoutState>? ?: return

        // The members/ key asks for the parent class's member-injection binding, not for a
        // provider of that class.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.bnpl.registration.BnplAbstractFragment",
            BnplConfirmSmsFragment::class.java,
            javaClass.getClassLoader(),
            false,
            true
        ) as Binding<BnplAbstractFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>,
    ) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(mCheckoutState)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BnplConfirmSmsFragment =
        BnplConfirmSmsFragment().also { injectMembers(it) }

    override fun injectMembers(fragment: BnplConfirmSmsFragment) {
        fragment.coroutinesRestApi = coroutinesRestApi.get()
        fragment.mCheckoutState = mCheckoutState.get()
        // The parent's fields are injected after this class's own two fields.
        supertype.injectMembers(fragment)
    }
}
