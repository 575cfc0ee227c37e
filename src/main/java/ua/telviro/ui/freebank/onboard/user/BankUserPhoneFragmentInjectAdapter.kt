/*
 * Builds and fills BankUserPhoneFragment for the dagger ObjectGraph. attach must run first: it
 * asks the Linker for bindings of the four injected field types and for BaseFragment's member
 * injector. getDependencies reports those five to the graph. injectMembers reads a value from each
 * field binding, assigns the fragment's fields, then lets the BaseFragment binding inject the
 * inherited members. get creates a fragment with the no-argument constructor and injects it the
 * same way.
 */
package ua.telviro.ui.freebank.onboard.user

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment

/**
 * The first key provides the fragment, the "members/" key identifies member injection, and false
 * marks the binding as not a singleton.
 */
@Suppress("UNCHECKED_CAST")
class `BankUserPhoneFragment$$InjectAdapter` :
    Binding<BankUserPhoneFragment>("ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment", "members/ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment", false, BankUserPhoneFragment::class.java),
    Provider<BankUserPhoneFragment>,
    MembersInjector<BankUserPhoneFragment> {

    private lateinit var profileController: Binding<ProfileController>
    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null result from requestBinding ends attach at that point and leaves later binding
        // fields unset, so they must not be read until all five are assigned.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", BankUserPhoneFragment::class.java, `BankUserPhoneFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", BankUserPhoneFragment::class.java, `BankUserPhoneFragment$$InjectAdapter`::class.java.classLoader) as Binding<FreeBankController>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", BankUserPhoneFragment::class.java, `BankUserPhoneFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", BankUserPhoneFragment::class.java, `BankUserPhoneFragment$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        // The "members/" key requests BaseFragment's member injector rather than a provider of
        // BaseFragment.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BankUserPhoneFragment::class.java, `BankUserPhoneFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * All five bindings go into injectMembersBindings and none into getBindings, since each is
     * only used while injecting fields.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BankUserPhoneFragment {
        val result = BankUserPhoneFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BankUserPhoneFragment) {
        `object`.profileController = profileController.get()
        `object`.freeBankController = freeBankController.get()
        `object`.navigationFragmentController = navigationFragmentController.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        // Runs after the fragment's own four fields are assigned.
        supertype.injectMembers(`object`)
    }

}
