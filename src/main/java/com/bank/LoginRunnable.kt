package com.bank

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

/**
 * Runnable that completes a login request on the handler.
 * @param handler The custom tab login method handler.
 * @param request The login client request.
 * @param values The bundle containing values for the login.
 */
class LoginRunnable(
    private val handler: CustomTabLoginMethodHandler,
    private val request: LoginClient.Request,
    private val values: Bundle
) : Runnable {

    override fun run() {
        // A FacebookException thrown by i or by the first q call is passed to q with a null
        // bundle, so q can run twice for one request.
        try {
            // Call the i() and q() methods from CustomTabLoginMethodHandler using the handler instance
            handler.i(request, values)
            // If successful, call q() method with the Bundle
            handler.q(request, values, null)
        } catch (e: FacebookException) {
            // If there's an exception, call the q() method with null Bundle and the exception
            handler.q(request, null, e)
        }
    }

}
