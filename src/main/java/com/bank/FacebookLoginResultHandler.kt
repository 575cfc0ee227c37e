/*
 * Handles the activity result of a Facebook login. It reads the LoginClient.Result parcelled in
 * the intent and settles on success, error or cancel. It reports that outcome through
 * LoginManager.resolveResult, then stores any new access and authentication tokens. With no intent
 * data, only RESULT_CANCELED counts as a cancel. Any path that ends with no token, no exception
 * and no cancel is reported as an unexpected call.
 */
package com.bank

import com.facebook.login.LoginManager
import com.facebook.internal.CallbackManagerImpl
import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginClient

class FacebookLoginResultHandler(val loginManager: LoginManager) : CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        var result: LoginClient.Result.Code = LoginClient.Result.Code.ERROR
        var exception: FacebookException? = null
        var newToken: AccessToken? = null
        var newAuthenticationToken: AuthenticationToken? = null
        var loggedOut = false

        var loggingExtras: Map<String, String>? = null
        var originalRequest: LoginClient.Request? = null
        if (data != null) {
            // The class loader must be set before reading the parcelable, so that
            // LoginClient.Result can be unmarshalled from the extras.
            data.setExtrasClassLoader(LoginClient.Result::class.java.classLoader)
            val r = data.getParcelableExtra<LoginClient.Result>("com.facebook.LoginFragment:Result")
            if (r != null) {
                result = r.code
                // The code always comes from the parcel, but tokens are taken only under
                // RESULT_OK. A non-success code under RESULT_OK becomes an authorization error.
                if (resultCode == Activity.RESULT_OK) {
                    if (result == LoginClient.Result.Code.SUCCESS) {
                        newToken = r.token
                        newAuthenticationToken = r.authenticationToken
                    } else {
                        exception = FacebookAuthorizationException(r.e)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    loggedOut = true
                }
                loggingExtras = r.i
                originalRequest = r.request
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            result = LoginClient.Result.Code.CANCEL
            loggedOut = true
        }

        // Example: intent data with RESULT_OK and code SUCCESS but a null token ends here,
        // reported as an unexpected call.
        if (exception == null &&
            newToken == null &&
            !loggedOut) {
            exception = FacebookException("Unexpected call to LoginManager.onActivityResult")
        }

        val showException: FacebookException? = exception

        LoginManager.resolveResult(null, result, loggingExtras, showException, true, originalRequest)


        // The access token is stored and the Profile call made only when a token arrived.
        if (newToken != null) {
            AccessTokenStore.getInstance().setCurrentAccessToken(newToken, true)
            Profile.b.a()
        }

        newAuthenticationToken?.let { AuthenticationToken.setCurrentAuthenticationToken(it) }
    }
}
