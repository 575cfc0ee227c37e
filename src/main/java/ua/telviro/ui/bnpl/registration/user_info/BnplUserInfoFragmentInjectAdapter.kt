/*
 * Dagger 1 binding that provides and injects BnplUserInfoFragment. attach looks up, through the
 * linker, bindings for the four injected fields plus the members binding of BnplAbstractFragment.
 * getDependencies reports them all as members-injection dependencies. injectMembers fills the
 * fields from those bindings and then hands over to the supertype binding. attach has to succeed
 * before get or injectMembers, since both read the lateinit binding fields.
 */
package ua.telviro.ui.bnpl.registration.user_info

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment

/**
 * The provide key is the class name, the members key is that name prefixed with "members/", and
 * false marks the binding as not a singleton.
 */
@Suppress("UNCHECKED_CAST")
class `BnplUserInfoFragment$$InjectAdapter` : Binding<BnplUserInfoFragment>(
    "ua.telviro.ui.bnpl.registration.user_info.BnplUserInfoFragment", "members/ua.telviro.ui.bnpl.registration.user_info.BnplUserInfoFragment",
    false, BnplUserInfoFragment::class.java
), Provider<BnplUserInfoFragment>, MembersInjector<BnplUserInfoFragment> {

    private lateinit var profileController: Binding<ProfileController>
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var addressUtils: Binding<AddressUtils>
    private lateinit var supertype: Binding<BnplAbstractFragment>

    /**
     * Each lookup is cast to a nullable binding. A null result returns at once, leaving that field
     * and every later one unset for this call.
     */
    override fun attach(linker: Linker) {
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController",
            BnplUserInfoFragment::class.java,
            `BnplUserInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return

        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
            BnplUserInfoFragment::class.java,
            `BnplUserInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController",
            BnplUserInfoFragment::class.java,
            `BnplUserInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        addressUtils = linker.requestBinding("ua.telviro.ui.address.AddressUtils",
            BnplUserInfoFragment::class.java,
            `BnplUserInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<AddressUtils>? ?: return
        // Asks for the members binding of the superclass so the fields it declares are injected as
        // well.
        supertype = linker.requestBinding("members/ua.telviro.ui.bnpl.registration.BnplAbstractFragment",
            BnplUserInfoFragment::class.java,
            `BnplUserInfoFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BnplAbstractFragment>? ?: return
    }

    /**
     * Everything goes into the members-injection set; get builds the fragment with its no-argument
     * constructor, so there are no constructor bindings to report.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(addressUtils)
        injectMembersBindings.add(supertype)
    }

    /**
     * Creates the fragment with its no-argument constructor and injects it before returning it.
     */
    override fun get(): BnplUserInfoFragment {
        val result = BnplUserInfoFragment()
        injectMembers(result)
        return result
    }

    /**
     * Fills this class's own four fields first, then lets the BnplAbstractFragment binding inject
     * the inherited ones.
     */
    override fun injectMembers(fragment: BnplUserInfoFragment) {
        fragment.profileController = this.profileController.get()
        fragment.coroutinesRestApi = this.coroutinesRestApi.get()
        fragment.navigationFragmentController = this.navigationFragmentController.get()
        fragment.addressUtils = this.addressUtils.get()
        supertype.injectMembers(fragment)
    }
}
