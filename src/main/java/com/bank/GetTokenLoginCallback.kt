/*
 * Finishes a token login step. On success, it stores the returned user id in the extras and passes
 * the request and extras back to the login handler. On a failure or a JSON error, it builds an
 * error result with "Caught exception" and the error message and passes that to the handler.
 */
package com.bank

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import org.json.JSONException
import org.json.JSONObject

class GetTokenLoginCallback(
    val extras: Bundle,
    val loginHandler: GetTokenLoginMethodHandler,
    val request: LoginClient.Request
) : StringUtils4.Callback {

    override fun onFailure(error: FacebookException?) {
        loginHandler.d().c(
            LoginClient.Result.c.b(
                LoginClient.Result.m, loginHandler.d().i,
                "Caught exception", error?.message
            )
        )
    }

    override fun onSuccess(jsonObject: JSONObject?) {
        try {
            // getString throws JSONException when "id" is missing, which leads to the error
            // result; a null object stores a null user id.
            val userId = jsonObject?.getString("id")
            extras.putString("com.facebook.platform.extra.USER_ID", userId)
            loginHandler.n(request, extras)
        } catch (ex: JSONException) {
            loginHandler.d().c(
                LoginClient.Result.c.b(
                    LoginClient.Result.m,
                    loginHandler.d().i, "Caught exception", ex.message
                )
            )
        }
    }
}
