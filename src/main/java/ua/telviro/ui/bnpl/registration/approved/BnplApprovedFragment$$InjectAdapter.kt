/*
 * Dagger 1 binding that builds a BnplApprovedFragment and fills its fields. attach resolves,
 * through the linker, one binding for each injected field plus the parent class's member injector.
 * get creates the fragment with its no-argument constructor and passes it to injectMembers, which
 * sets this class's four fields and then lets the parent injector fill the inherited ones. attach
 * must run before get or injectMembers, because both read lateinit fields that only attach sets.
 */
package ua.telviro.ui.bnpl.registration.approved

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.products.RecentProductController

/**
 * The first key names the provided type and the second, with the "members/" prefix, its member
 * injector; false marks the binding as not a singleton.
 */
class `BnplApprovedFragment$$InjectAdapter` : Binding<BnplApprovedFragment>( 
          "ua.telviro.ui.bnpl.registration.approved.BnplApprovedFragment",
          "members/ua.telviro.ui.bnpl.registration.approved.BnplApprovedFragment",
          false, 
          BnplApprovedFragment::class.java), 
          Provider<BnplApprovedFragment>,
          MembersInjector<BnplApprovedFragment> {
    private lateinit var navigationController : Binding<NavigationFragmentController> 
    private lateinit var recentProductController : Binding<RecentProductController> 
    private lateinit var profileController : Binding<ProfileController> 
    private lateinit var checkoutState : Binding<CheckoutState> 
    private lateinit var supertype : Binding<BnplAbstractFragment> 

    override fun attach(linker: Linker) {
        // Each request returns from attach on a null result, so the fields after it stay unset.
        navigationController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", BnplApprovedFragment::class.java, `BnplApprovedFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<NavigationFragmentController>? ?: return
        recentProductController = linker.requestBinding("ua.telviro.ui.products.RecentProductController", BnplApprovedFragment::class.java, `BnplApprovedFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<RecentProductController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", BnplApprovedFragment::class.java, `BnplApprovedFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<ProfileController>? ?: return
        checkoutState = linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", BnplApprovedFragment::class.java, `BnplApprovedFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<CheckoutState>? ?: return
        // The "members/" key asks for the parent class's field injector, not for a provider of a
        // BnplAbstractFragment instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.bnpl.registration.BnplAbstractFragment", BnplApprovedFragment::class.java, `BnplApprovedFragment$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BnplAbstractFragment>? ?: return
    }

    /**
     * All five bindings go into the member-injection set and none into getBindings, since the
     * fragment is built with no constructor arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(navigationController)
        injectMembersBindings.add(recentProductController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BnplApprovedFragment {
        val result = BnplApprovedFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BnplApprovedFragment) {
        `object`.navigationController = navigationController.get()
        `object`.recentProductController = recentProductController.get()
        `object`.profileController = profileController.get()
        `object`.checkoutState = checkoutState.get()
        // This runs after this class's own fields are set, so the parent's inherited @Inject
        // fields are filled last.
        supertype.injectMembers(`object`)
    }

}
