/*
 * Injects the dependencies of CheckoutPaymentWrapper through Dagger's binding and linker API. The
 * Binding constructor gets a null provide key and a "members/" key, so this adapter only fills
 * fields of an existing wrapper and never constructs one. attach asks the linker for six bindings
 * by string key, getDependencies reports them to the graph, and injectMembers copies each
 * binding's value into the matching wrapper field. attach must therefore run before injectMembers,
 * or the non-null assertions there throw.
 */
package ua.telviro.ui.checkout.payment

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment

@Suppress("UNCHECKED_CAST")
class `CheckoutPaymentWrapper$$InjectAdapter` : Binding<CheckoutPaymentWrapper>(null, "members/ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper",
    false, CheckoutPaymentWrapper::class.java), MembersInjector<CheckoutPaymentWrapper> {
    private var checkoutState: Binding<CheckoutState>? = null
    private var bnplStepsController: Binding<BnplStepsController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var freeBankController: Binding<FreeBankController>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var baseFragment: Binding<WeakReference<BaseFragment>>? = null
    override fun attach(linker: Linker) {
        // Each lookup names CheckoutPaymentWrapper as the requester and uses this adapter's class
        // loader; if the linker returns null, attach returns at once and the fields after this one
        // stay null.
        checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", CheckoutPaymentWrapper::class.java,
            `CheckoutPaymentWrapper$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return
        bnplStepsController = linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController",
            CheckoutPaymentWrapper::class.java, `CheckoutPaymentWrapper$$InjectAdapter`::class.java.classLoader) as Binding<BnplStepsController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", CheckoutPaymentWrapper::class.java,
            `CheckoutPaymentWrapper$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController",
            CheckoutPaymentWrapper::class.java, `CheckoutPaymentWrapper$$InjectAdapter`::class.java.classLoader) as Binding<FreeBankController>? ?: return
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
            CheckoutPaymentWrapper::class.java, `CheckoutPaymentWrapper$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        // The key spells out the generic type, so it matches only a binding registered under
        // exactly this WeakReference<BaseFragment> key string.
        baseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            CheckoutPaymentWrapper::class.java, `CheckoutPaymentWrapper$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>,
    ) {
        // getBindings is left empty because the wrapper has no injected constructor; all six
        // bindings count as field dependencies, and the set accepts null entries.
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(bnplStepsController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(baseFragment)
    }

    /**
     * Reads every binding through get() on each call and assigns the values in field order; a
     * binding still null from attach throws here.
     */
    override fun injectMembers(`object`: CheckoutPaymentWrapper) {
        `object`.checkoutState = checkoutState!!.get()
        `object`.bnplStepsController = bnplStepsController!!.get()
        `object`.profileController = profileController!!.get()
        `object`.freeBankController = freeBankController!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.baseFragment = baseFragment!!.get()
    }
}
