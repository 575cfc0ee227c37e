/*
 * Registers ComposeFragmentScope with Dagger's runtime. The two members keys match the module's
 * injects list, and BaseComposeFragmentScope is the single include. The trailing false and true
 * flags mirror complete = false and library = true.
 */
package ua.telviro.ui.bnpl

import dagger.internal.ModuleAdapter

import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

class `ComposeFragmentScope$$ModuleAdapter` :
    ModuleAdapter<ComposeFragmentScope>(
        ComposeFragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
    ) {

    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment",
            "members/ua.telviro.ui.bnpl.profile.details.view.schedul.BnplPaymentScheduleFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(
            BaseComposeFragmentScope::class.java
        )
    }
}
