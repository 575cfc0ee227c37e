/*
 * Filters the controller's event-triggered in-apps for one tracked event. It first keeps those
 * whose trigger event name equals the event's name, then keeps those that the rule validator
 * accepts, and passes their in-apps to the controller.
 */
package com.bank

import com.reteno.core.data.remote.model.iam.displayrules.targeting.InAppWithEvent
import com.reteno.core.data.remote.model.iam.displayrules.targeting.RuleEventValidator

class IamEventCollector(val controller: IamControllerImpl) {

    suspend fun collect(event: TrackedEvent) {
        val inApps = controller.inAppsWithEvents
        // A null or empty list returns early, without calling handleInApps.
        if (inApps == null || inApps.isEmpty()) return
        val likeInAppWithEvents = mutableListOf<InAppWithEvent>()
        for (iaWithEvent in inApps) {
            val eventName = iaWithEvent.event.name
            val p1IsRecomid = event.name
            if (eventName == p1IsRecomid) {
                likeInAppWithEvents.add(iaWithEvent)
            }
        }
        val eventValidator = RuleEventValidator()
        val eventsMatchingAmplitudeCondition = likeInAppWithEvents.filter { iaWithEvent ->
            eventValidator.checkEventMatchesRules(iaWithEvent, event)
        }
        val iams = eventsMatchingAmplitudeCondition.map {
            it.inApp
        }
        // This line is reached even when no in-app matched, and then handleInApps receives an
        // empty list.
        controller.handleInApps(CollectionUtils.copyOf(iams), false)
    }
}
