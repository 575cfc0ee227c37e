/*
 * Runs one of three posted actions chosen by caseIndex, casting the two untyped slots to what that
 * case expects: reporting an exception as an analytics event, passing bytes to a callback, or
 * forwarding a result event to the product landing fragment.
 */
package com.bank

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment

class DispatchRunnable6(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (caseIndex) {
            0 -> {
                val registrationClickListener = first as RegistrationClickListener
                val exc = second as Exception
                val analyticsCollector = registrationClickListener.listener.player.analyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                // The same event time is passed both to sendEvent and to its callback.
                analyticsCollector.sendEvent(eventTime, 1018, ErrorEventCallback(eventTime, exc))
            }
            1 -> {
                val function1 = first as (ByteArray) -> Any?
                val bytes = second as ByteArray
                function1.invoke(bytes)
            }
            else -> ProductLandingFragment.forwardResultEvent(
                first as ProductLandingFragment,
                second as BaseActivity.ResultEvent
            )
        }
    }
}
