/*
 * Provides and member-injects SupportFragment through Dagger 1's Binding API. attach must run
 * first: it asks the Linker for the bindings of the three injected fields and for BaseFragment's
 * member injection. getDependencies reports all four to the graph. injectMembers copies the
 * resolved values into the fragment and then lets the supertype binding fill the base-class
 * fields, while get() builds a new fragment and injects it the same way.
 */
package ua.telviro.ui.help.support

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.HostProvider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

class `SupportFragment$$InjectAdapter` : Binding<SupportFragment>,
    Provider<SupportFragment>,
    MembersInjector<SupportFragment> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var supertype: Binding<BaseFragment>

    /**
     * The plain class name is the provide key and the "members/" form is the member-injection key.
     * The false marks this binding as not a singleton, so each get() creates a new fragment.
     */
    constructor() : super(
        "ua.telviro.ui.help.support.SupportFragment",
        "members/ua.telviro.ui.help.support.SupportFragment",
        false,
        SupportFragment::class.java
    )

    override fun get(): SupportFragment {
        val fragment = SupportFragment()
        injectMembers(fragment)
        return fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            SupportFragment::class.java, javaClass.classLoader
        ) as Binding<ProfileController>? ?: return
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            SupportFragment::class.java, javaClass.classLoader
        ) as Binding<RestApi>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            SupportFragment::class.java, javaClass.classLoader
        ) as Binding<HostProvider>? ?: return
        // BaseFragment is requested by its members key with mustHaveInjections false and library
        // true, so a base class without injected fields still links.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            SupportFragment::class.java, javaClass.classLoader, false, true
        ) as Binding<BaseFragment>? ?: return
    }

    /**
     * All four go into the members set, and getBindings is left empty because the fragment is
     * built with its no-argument constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: SupportFragment) {
        `object`.profileController = profileController.get()
        `object`.mRestApi = mRestApi.get()
        `object`.hostProvider = hostProvider.get()
        supertype.injectMembers(`object`);
    }
}
