/*
 * Stand-in for the Reteno push and marketing SDK's FCM service (com.reteno:fcm), which no registry
 * serves: a plain stand-in that lets the app run. Reteno's own pushes are not shown; a new token
 * is handed to the Reteno stand-in.
 */
package com.reteno.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.reteno.core.Reteno

open class RetenoFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Reteno.onNewPushToken(token)
    }
}
