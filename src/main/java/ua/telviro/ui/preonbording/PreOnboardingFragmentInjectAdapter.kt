/*
 * Builds and field-injects PreOnboardingFragment for a Dagger 1 style object graph. attach() looks
 * up one binding per injected field, plus a members-only binding for BaseComposeFragment.
 * getDependencies() reports those bindings to the graph. get() and injectMembers() then read
 * values from them. All five fields are lateinit, so attach() must finish without returning early
 * before any other method runs; otherwise reading a field throws.
 */
package ua.telviro.ui.preonbording

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * Passes the provider key and the "members/" key, with false so instances are not shared between
 * calls.
 */
class `PreOnboardingFragment$$InjectAdapter` :
    Binding<PreOnboardingFragment>(
        "ua.telviro.ui.preonbording.PreOnboardingFragment",
        "members/ua.telviro.ui.preonbording.PreOnboardingFragment",
        false,
        PreOnboardingFragment::class.java
    ),
    Provider<PreOnboardingFragment>,
    MembersInjector<PreOnboardingFragment> {
    private lateinit var mRestApi: Binding<CoroutinesRestApi>
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var freeBankController: Binding<FreeBankController>
    private lateinit var supertype: Binding<BaseComposeFragment>

    /**
     * Each lookup that comes back null returns at once, so every field after it stays unset.
     */
    override fun attach(linker: Linker) {
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            PreOnboardingFragment::class.java,
            `PreOnboardingFragment$$InjectAdapter`::class.java.classLoader
        ) as  Binding<CoroutinesRestApi>? ?: return
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            PreOnboardingFragment::class.java,
            `PreOnboardingFragment$$InjectAdapter`::class.java.classLoader
        ) as  Binding<AuthController>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            PreOnboardingFragment::class.java,
            `PreOnboardingFragment$$InjectAdapter`::class.java.classLoader
        ) as  Binding<ProfileController>? ?: return
        freeBankController = linker.requestBinding(
            "ua.telviro.ui.freebank.FreeBankController",
            PreOnboardingFragment::class.java,
            `PreOnboardingFragment$$InjectAdapter`::class.java.classLoader
        ) as  Binding<FreeBankController>? ?: return
        // The "members/" key with these flags asks for BaseComposeFragment's field injector, not a
        // way to construct it.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.copmpose.BaseComposeFragment",
            PreOnboardingFragment::class.java,
            `PreOnboardingFragment$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as  Binding<BaseComposeFragment>? ?: return
    }

    /**
     * All five bindings go only into injectMembersBindings; getBindings is left untouched.
     */
    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(supertype)
    }

    /**
     * Always creates a new fragment through its no-argument constructor before injecting it.
     */
    override fun get(): PreOnboardingFragment {
        return PreOnboardingFragment().apply {
            injectMembers(this)
        }
    }

    /**
     * Sets this class's four fields first, then lets the supertype binding fill the fields
     * declared on BaseComposeFragment.
     */
    override fun injectMembers(fragment: PreOnboardingFragment) {
        fragment.mRestApi = mRestApi.get()
        fragment.authController = authController.get()
        fragment.profileController = profileController.get()
        fragment.freeBankController = freeBankController.get()
        supertype.injectMembers(fragment)
    }
}
