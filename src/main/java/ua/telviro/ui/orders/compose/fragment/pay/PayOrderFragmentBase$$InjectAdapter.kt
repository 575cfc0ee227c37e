/*
 * Dagger binding that creates a PayOrderFragmentBase and fills its injected fields. attach asks
 * the linker for three field bindings and a members-only binding for BaseFragment. getDependencies
 * reports those four bindings to Dagger. get builds a fragment with the no-argument constructor
 * and passes it to injectMembers, which sets the three fields and then hands the same object to
 * the BaseFragment binding. attach must succeed first, because every other method dereferences the
 * binding fields with !!.
 */
package ua.telviro.ui.orders.compose.fragment.pay

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

// Dagger looks this adapter up by its class name.
class `PayOrderFragmentBase$$InjectAdapter` : Binding<PayOrderFragmentBase>(
    "ua.telviro.ui.orders.compose.fragment.pay.PayOrderFragmentBase",
    "members/ua.telviro.ui.orders.compose.fragment.pay.PayOrderFragmentBase", false,
    PayOrderFragmentBase::class.java
), Provider<PayOrderFragmentBase>, MembersInjector<PayOrderFragmentBase> {
    /**
     * Each binding stays null until attach assigns it.
     */
    private var authController: Binding<AuthController>? = null
    private var mProfileController: Binding<ProfileController>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var supertype: Binding<BaseFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If requestBinding returns null, attach returns at once, so this binding and every
        // binding requested after it stay null.
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            PayOrderFragmentBase::class.java,
            `PayOrderFragmentBase$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        mProfileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            PayOrderFragmentBase::class.java,
            `PayOrderFragmentBase$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            PayOrderFragmentBase::class.java,
            `PayOrderFragmentBase$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        // The "members/" key asks only for the injector of BaseFragment's own injected fields, not
        // for a way to construct a BaseFragment.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            PayOrderFragmentBase::class.java,
            `PayOrderFragmentBase$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectedBindings: MutableSet<Binding<*>>
    ) {
        // All four bindings go into injectedBindings and none into getBindings, because none is
        // needed to construct the fragment, only to fill its fields.
        injectedBindings.add(authController!!)
        injectedBindings.add(mProfileController!!)
        injectedBindings.add(coroutinesRestApi!!)
        injectedBindings.add(supertype!!)
    }

    override fun get(): PayOrderFragmentBase {
        val result = PayOrderFragmentBase()
        injectMembers(result)
        return result
    }

    override fun injectMembers(
        object_: PayOrderFragmentBase
    ) {
        object_.authController = authController!!.get()
        object_.mProfileController = mProfileController!!.get()
        object_.coroutinesRestApi = coroutinesRestApi!!.get()
        // The supertype runs last on the same object, so the fields declared in BaseFragment are
        // filled as well.
        supertype!!.injectMembers(object_)
    }
}
