/*
 * Creates and injects BnplOnboardingFragment. attach has to run first: it requests bindings for
 * AuthController, BnplStepsController and the members of BaseComposeFragment by their key strings.
 * getDependencies reports all three as members-injection dependencies. get builds the fragment
 * with its no-argument constructor and fills it through injectMembers.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import javax.inject.Provider

/**
 * Dagger binding that creates BnplOnboardingFragment and injects its members.
 * Dagger finds this class by its name.
 */
class `BnplOnboardingFragment$$InjectAdapter` : Binding<BnplOnboardingFragment> ("ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment", "members/ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment", false, BnplOnboardingFragment::class.java), Provider<BnplOnboardingFragment>, MembersInjector<BnplOnboardingFragment> {
  private lateinit var authController: Binding<AuthController>
  private lateinit var bnplStepsController: Binding<BnplStepsController>
  private lateinit var supertype: Binding<BaseComposeFragment> 
  /**
   * If any request returns null, attach returns early and the fields after it stay uninitialised,
   * so later use throws UninitializedPropertyAccessException.
   */
  override fun attach(linker: Linker) {
    authController = linker.requestBinding("ua.telviro.data.auth.AuthController", BnplOnboardingFragment::class.java, javaClass.classLoader) as Binding<AuthController>? ?: return
    bnplStepsController = linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController", BnplOnboardingFragment::class.java, javaClass.classLoader) as Binding<BnplStepsController>? ?: return
    // The "members/" key asks for the binding that injects the inherited fields rather than one
    // that constructs BaseComposeFragment.
    supertype = linker.requestBinding("members/ua.telviro.ui.main.copmpose.BaseComposeFragment", BnplOnboardingFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseComposeFragment>? ?: return
  }
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(authController)
    injectMembersBindings.add(bnplStepsController)
    injectMembersBindings.add(supertype)
  }
  override fun get(): BnplOnboardingFragment {
    val result = BnplOnboardingFragment()
    injectMembers(result)
    return result
  }
  /**
   * Own fields are set first, then the supertype binding fills the fields declared in
   * BaseComposeFragment.
   */
  override fun injectMembers(`object`: BnplOnboardingFragment) {
    `object`.authController = authController.get()
    `object`.bnplStepsController = bnplStepsController.get()
    supertype.injectMembers(`object`)
  }
}
