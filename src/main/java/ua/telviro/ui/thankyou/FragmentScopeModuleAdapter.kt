package ua.telviro.ui.thankyou

import dagger.internal.ModuleAdapter

import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

// Dagger looks this adapter up by the module's class name plus "$$ModuleAdapter"
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
    FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
) {
    companion object {
        /**
         * The entry takes the "members/" form plus the class name, so the key matches the
         * injection target ThankYouFragment.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.thankyou.ThankYouFragment")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseComposeFragmentScope::class.java)
    }
}
