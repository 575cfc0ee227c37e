/*
 * Describes the FragmentScope module to the injection runtime, with the same injected type,
 * included module and library setting as its @Module annotation, and no static injections.
 */
package ua.telviro.ui.preonbording

import dagger.internal.ModuleAdapter

import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
    FragmentScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {
    private companion object {
        /**
         * The "members/" key asks for field injection into PreOnboardingFragment.
         */
        val INJECTS: Array<String> = arrayOf(
            "members/ua.telviro.ui.preonbording.PreOnboardingFragment"
        )
        val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()
        val INCLUDES: Array<Class<*>> = arrayOf(
            BaseComposeFragmentScope::class.java
        )
    }
}
