/*
 * Supplies the graph with the ViewScope module: the members keys of the classes it may inject, no
 * static injections or included modules, and a fresh ViewScope instance on request.
 */
package ua.telviro.ui.payment

import dagger.internal.ModuleAdapter

/**
 * The three flags mark the module as not overriding, incomplete and not a library, which matches
 * complete = false on ViewScope.
 */
class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java,
    INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false
) {
    companion object {

        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.payment.landing.view.subscibe.PaymentDoneSubscribeView",
            "members/ua.telviro.ui.payment.PaymentView",
            "members/ua.telviro.ui.payment.PostPaymentView",
            "members/ua.telviro.ui.payment.landing.PaymentDoneLandingView",
            "members/ua.telviro.ui.payment.landing.view.timer.PaymentDoneTimerView",
            "members/ua.telviro.ui.payment.landing.view.brands.PaymentDoneBrandsView",
            "members/ua.telviro.ui.payment.P2pPostPaymentView",
            "members/ua.telviro.ui.payment.CreditWaitingView"
        )

        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)


    }


    override fun newModule(): ViewScope {
        return ViewScope()
    }
}
