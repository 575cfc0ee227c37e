/*
 * Wires the members-injection binding for BnplDetailsBankCardView, filling its three @Inject
 * fields. The linker first calls attach to look up a binding for each field type, getDependencies
 * then reports those bindings, and injectMembers copies their values into a view. injectMembers
 * needs attach to have set all three fields first.
 */
package ua.telviro.ui.bnpl.profile.details.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.HostProvider
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

// Dagger finds this adapter by the injected class name plus "$$InjectAdapter"
class `BnplDetailsBankCardView$$InjectAdapter`
    : Binding<BnplDetailsBankCardView>(
    null,
    "members/ua.telviro.ui.bnpl.profile.details.view.BnplDetailsBankCardView",
    false,
    BnplDetailsBankCardView::class.java
), MembersInjector<BnplDetailsBankCardView> {

    // Set in attach; the keys match the field types declared on the view.
    private lateinit var profileController : Binding<ProfileController>
    private lateinit var hostProvider : Binding<HostProvider>
    private lateinit var baseFragment : Binding<WeakReference<BaseFragment>>

// Each lookup uses the view class as the requester and this adapter's class loader; a null result
// ends attach early, so any later field stays unset.
override fun attach(linker: Linker) {
    profileController = linker.requestBinding(
        "ua.telviro.data.profile.ProfileController",
        BnplDetailsBankCardView::class.java,
        `BnplDetailsBankCardView$$InjectAdapter`::class.java.classLoader
    )
    as Binding<ProfileController>? ?: return
    hostProvider = linker.requestBinding(
        "ua.telviro.data.HostProvider",
        BnplDetailsBankCardView::class.java,
        `BnplDetailsBankCardView$$InjectAdapter`::class.java.classLoader
    )
    as Binding<HostProvider>? ?: return
    // The key carries the generic type, so only a binding for WeakReference<BaseFragment> matches,
    // not one for BaseFragment.
    baseFragment = linker.requestBinding(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
        BnplDetailsBankCardView::class.java,
        `BnplDetailsBankCardView$$InjectAdapter`::class.java.classLoader
    )
    as Binding<WeakReference<BaseFragment>>? ?: return
}

// All three bindings go into injectMembersBindings; none go into notInjectedMembers.
override fun getDependencies(
    notInjectedMembers: MutableSet<Binding<*>>,
    injectMembersBindings: MutableSet<Binding<*>>
    ) {
    injectMembersBindings.add(profileController)
    injectMembersBindings.add(hostProvider)
    injectMembersBindings.add(baseFragment)
    }

    // Each value is fetched with get() in field order, and the view is changed in place.
    override fun injectMembers(target: BnplDetailsBankCardView) {
        target.profileController = profileController.get()
        target.hostProvider = hostProvider.get()
        target.baseFragment = baseFragment.get()
    }
}
