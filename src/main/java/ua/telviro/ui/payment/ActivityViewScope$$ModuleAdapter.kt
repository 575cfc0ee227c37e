/*
 * Describes ActivityViewScope to the Dagger 1 runtime: the payment and landing views it may
 * inject, no includes, and the not-overriding, incomplete, non-library flags. It contributes no
 * bindings of its own.
 */
package ua.telviro.ui.payment

import dagger.internal.ModuleAdapter

class `ActivityViewScope$$ModuleAdapter` : ModuleAdapter<ActivityViewScope>(ActivityViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

    /**
     * The module has a no-argument constructor, so the graph can create it itself when no instance
     * is supplied.
     */
    override fun newModule(): ActivityViewScope {
        return ActivityViewScope()
    }

    companion object {
        /**
         * These are the keys of views whose members this module may inject. They must match the
         * injects list on ActivityViewScope.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.payment.PaymentView", "members/ua.telviro.ui.payment.PostPaymentView", "members/ua.telviro.ui.payment.P2pPostPaymentView",
            "members/ua.telviro.ui.payment.landing.PaymentDoneLandingView", "members/ua.telviro.ui.payment.landing.view.timer.PaymentDoneTimerView",
            "members/ua.telviro.ui.payment.landing.view.brands.PaymentDoneBrandsView", "members/ua.telviro.ui.payment.landing.view.subscibe.PaymentDoneSubscribeView")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
