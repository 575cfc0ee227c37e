/*
 * Sends the device's FCM token to the backend on demand. The constructor fills its fields from the
 * application graph, and push forces a resend by clearing the stored success flag.
 */
package ua.telviro.firebase

import android.content.Context

import javax.inject.Inject

import ua.telviro.MainApplication
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi

class FirebaseTokenPusher(private val context: Context) {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var restApi: RestApi

    /**
     * Injection runs during construction, so restApi is set before any push.
     */
    init {
        MainApplication.get(context).applicationGraph.inject(this)
    }

    private fun pushToken() {
        FirebaseHelper.push(context, restApi, false)
    }

    fun push() {
        FirebaseHelper.push(context, restApi, true)
    }
}
