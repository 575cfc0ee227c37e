/*
 * Runs a Facebook login and turns its result into an app session. signIn asks the SDK for public
 * profile and email access, and the activity result then goes to onActivityResult, which passes it
 * to the pending CallbackManager and reads the SDK's current token. An unexpired token starts a
 * session through authController. prepareButton must run before the result arrives, because the
 * manager is dropped after each result.
 */
package ua.telviro.ui.auth.fb

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FBAuthHelper @Inject constructor(private val authController: AuthController) {

    /**
     * Created by prepareButton and cleared after one result, so a result that arrives without a
     * fresh prepareButton skips SDK dispatch.
     */
    private var callbackManager: CallbackManager? = null

    fun signIn(baseActivity: BaseActivity) {
        val loginManager: LoginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(baseActivity, FACEBOOK_PERMISSIONS)
    }

    fun getAccessToken(requestCode: Int, resultCode: Int, data: Intent?): AccessToken? {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        // Clearing here makes each later login need prepareButton again.
        callbackManager = null
        val accessToken = AccessToken.getCurrentAccessToken()
        // The check against false gives null for both a missing token and an expired one.
        return if (accessToken?.isExpired == false ) accessToken else null
    }

    fun getFBProfileInfo(
        accessToken: AccessToken?,
        callback: Utility.GraphMeRequestWithCacheCallback?
    ) {
        // If the token is missing or expired, or the callback is null, nothing is requested and
        // the callback never fires.
        if (accessToken?.isExpired == false && callback != null)
            Utility.getGraphMeRequestWithCacheAsync(accessToken.token, callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Attempt to extract an auth token from the login response
        val token = getAccessToken(requestCode, resultCode, data)?.token
        // A cancelled or failed login gives no token, so no session starts.
        if (token != null) {
            authController.startSessionByFB(token)
        }
    }

    fun init() {
        FacebookSdk.fullyInitialize()
    }

    fun prepareButton() {
        callbackManager = CallbackManager.Factory.create()
    }

    companion object {
        private val FACEBOOK_PERMISSIONS = listOf("public_profile", "email")

        fun logOut() {
            // Clears the current token, profile and authentication token so a later signIn starts
            // from no stored login, and turns express login off so the next sign-in does not
            // silently reuse the previous account.
            LoginManager.getInstance().logOut()
        }

    }

    abstract class ProfileInfoListener : Utility.GraphMeRequestWithCacheCallback {
        override fun onSuccess(response: JSONObject?) {
            // A null response reaches no callback. optString returns an empty string for a missing
            // key, so every argument is non-null.
            if (response != null) {
                val facebookId: String = response.optString("id")
                onFetchProfileInfo(
                    facebookId,
                    response.optString("email"),
                    response.optString("first_name"),
                    response.optString("last_name")
                )
            }
        }

        /**
         * Failures are ignored, so listeners are not told unless a subclass overrides this.
         */
        override fun onFailure(exception: FacebookException?) {
        }

        abstract fun onFetchProfileInfo(
            id: String,
            email: String?,
            firstName: String?,
            lastName: String?
        )
    }
}
