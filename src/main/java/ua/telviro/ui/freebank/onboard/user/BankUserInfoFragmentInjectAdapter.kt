/*
 * Dagger 1 style binding that builds and field-injects BankUserInfoFragment. attach resolves a
 * Binding for each injected field, plus BaseFragment's members binding, through the Linker, and
 * getDependencies reports them. get and injectMembers then copy each binding's value into the
 * fragment and delegate to the supertype. attach must finish before injectMembers, because every
 * field is dereferenced with !!.
 */
package ua.telviro.ui.freebank.onboard.user

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment

/**
 * The provide key is the class name and the members key is the same name prefixed "members/".
 * false marks the binding as not a singleton.
 */
class `BankUserInfoFragment$$InjectAdapter` : Binding<BankUserInfoFragment>(
    "ua.telviro.ui.freebank.onboard.user.BankUserInfoFragment",
    "members/ua.telviro.ui.freebank.onboard.user.BankUserInfoFragment",
    false,
    BankUserInfoFragment::class.java
), Provider<BankUserInfoFragment>, MembersInjector<BankUserInfoFragment> {
    private var profileController: Binding<ProfileController>? = null
    private var freeBankController: Binding<FreeBankController>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var addressUtils: Binding<AddressUtils>? = null
    private var navigationFragmentController: Binding<NavigationFragmentController>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var supertype: Binding<BaseFragment>? = null

    /**
     * Each dependency is looked up by its class name, with this fragment as the requiring class. A
     * null result returns at once and leaves the later fields unset.
     */
    override fun attach(linker: Linker) {
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        freeBankController = linker.requestBinding(
            "ua.telviro.ui.freebank.FreeBankController",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<FreeBankController>? ?: return
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        addressUtils = linker.requestBinding(
            "ua.telviro.ui.address.AddressUtils",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<AddressUtils>? ?: return
        navigationFragmentController = linker.requestBinding(
            "ua.telviro.data.fragments.NavigationFragmentController",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<NavigationFragmentController>? ?: return
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        // The supertype is requested by its members key, so BaseFragment's own injected fields are
        // resolved too.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            BankUserInfoFragment::class.java,
            `BankUserInfoFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // All seven bindings are injection dependencies; getBindings stays empty because the
        // fragment is built with its no-argument constructor.
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(addressUtils)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BankUserInfoFragment {
        // The fragment is constructed first and its fields are filled afterwards.
        val result = BankUserInfoFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BankUserInfoFragment?) {
        `object`!!.profileController = profileController!!.get()
        `object`.freeBankController = freeBankController!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.addressUtils = addressUtils!!.get()
        `object`.navigationFragmentController = navigationFragmentController!!.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        // The supertype runs last, after this class's six fields are assigned.
        supertype!!.injectMembers(`object`)
    }
}
