/*
 * Turns a push subscription change into a PUSH channel custom event stamped with the current time.
 */
package com.bank

import java.time.ZonedDateTime

internal class PushSubscriptionLifecycle(
    private val controller: AppLifecycleController
) {

    suspend fun onSubscribedChanged(isSubscribed: Boolean) {
        val channelEvent = if (isSubscribed) {
            ChannelEvent(Channel.PUSH, Event.Custom("PushNotificationsSubscribed", ZonedDateTime.now(), null))
        } else {
            ChannelEvent(Channel.PUSH, Event.Custom("PushNotificationsUnsubscribed", ZonedDateTime.now(), null))
        }
        // The event is tracked only when channelStates maps PUSH to true, and a missing entry
        // counts as false.
        if (controller.channelStates[channelEvent.channel] ?: false) {
            controller.eventCollector.trackEvent(channelEvent.event)
        }
    }
}
