/*
 * Dagger binding for CardOnboardingInfoFragment: attach looks up bindings for both controllers and
 * for BaseFragment's members, getDependencies reports them, and injectMembers fills the two fields
 * and then lets the supertype binding inject the rest. get builds a fresh fragment and injects it.
 * attach must run before injectMembers, since the fields start null and are dereferenced with !!.
 */
package ua.telviro.ui.freebank.onboard.card

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

class `CardOnboardingInfoFragment$$InjectAdapter` : Binding<CardOnboardingInfoFragment>("ua.telviro.ui.freebank.onboard.card.CardOnboardingInfoFragment", "members/ua.telviro.ui.freebank.onboard.card.CardOnboardingInfoFragment", false, CardOnboardingInfoFragment::class.java), Provider<CardOnboardingInfoFragment>, MembersInjector<CardOnboardingInfoFragment> {
    private var profileController: Binding<ProfileController>? = null
    private var authController: Binding<AuthController>? = null
    private var supertype: Binding<BaseFragment>? = null

    override fun attach(linker: Linker) {
        // A null binding makes attach return early, leaving this and every later field null.
        profileController =
            linker.requestBinding("ua.telviro.data.profile.ProfileController", CardOnboardingInfoFragment::class.java, `CardOnboardingInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return

        authController =
            linker.requestBinding("ua.telviro.data.auth.AuthController", CardOnboardingInfoFragment::class.java, `CardOnboardingInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return

        supertype =
            linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", CardOnboardingInfoFragment::class.java, `CardOnboardingInfoFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: Set<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // All three go to member injection; getBindings stays untouched because the fragment is
        // built with a no-argument constructor.
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): CardOnboardingInfoFragment {
        val result = CardOnboardingInfoFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: CardOnboardingInfoFragment) {
        `object`.profileController = profileController!!.get()
        `object`.authController = authController!!.get()
        // Runs last so BaseFragment's own injected members are set as well.
        supertype!!.injectMembers(`object`)
    }
}
