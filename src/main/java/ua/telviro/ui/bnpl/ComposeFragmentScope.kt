/*
 * Dagger module for Compose-based fragments that includes BaseComposeFragmentScope and can inject
 * two fragment types. fragmentScope builds a child builder from the fragment's activity graph and
 * adds a new module instance to it.
 */
package ua.telviro.ui.bnpl

import java.lang.ref.WeakReference

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.profile.details.view.schedul.BnplPaymentScheduleFragment
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

@dagger.Module(
    includes = [ BaseComposeFragmentScope::class ],
    injects = [
        BnplOnboardingFragment::class,
        BnplPaymentScheduleFragment::class
    ],
    complete = false,
    library = true
)
class ComposeFragmentScope(baseFragment: BaseComposeFragment) {
    /**
     * Held weakly so this module does not keep the fragment reachable.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    companion object {

        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                .module(ComposeFragmentScope(baseFragment))
        }
    }
}
