/*
 * Runs Google sign-in and turns its result into an app session. signIn builds an auto-managed
 * client using the options from getSignInOptions and starts the sign-in activity under
 * REQUEST_AUTHORIZATION_CODE. The activity's result must then be passed to onActivityResult, which
 * extracts the account and hands its ID token to authController. Errors raised while starting
 * sign-in are recorded to Crashlytics rather than thrown.
 */
package ua.telviro.ui.auth.google

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Application
import android.content.Intent
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import javax.inject.Inject
import javax.inject.Singleton
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity

@Singleton
class GAuthHelper @Inject constructor(
    private val authController: AuthController
) : GoogleApiClient.OnConnectionFailedListener {

    /**
     * A session starts only when an account is resolved and its idToken is non-null. Every other
     * result is dropped without notice.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val acc = getGoogleSignInAccount(requestCode, resultCode, data)
        acc?.idToken?.also { idToken ->
            authController.startSessionByGoogle(idToken)
        }
    }

    fun getGoogleSignInAccount(requestCode: Int, resultCode: Int, data: Intent?): GoogleSignInAccount? {
        // Any other request code yields null before the intent is read.
        if (requestCode != REQUEST_AUTHORIZATION_CODE) {
            return null
        }
        // A null intent or a null result throws inside runCatching and becomes null, the same
        // outcome as an unsuccessful sign-in.
        return runCatching {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            if (result!!.isSuccess) result.signInAccount else null
        }.getOrNull()
    }

    fun signIn(activity: BaseActivity) {
        val appContext = activity.applicationContext
        val build = runCatching {
            val signInBuilder = GoogleApiClient.Builder(appContext)
            // The id is the shared counter after incrementing, so the first call uses 101 and each
            // later call uses a fresh value; auto-manage needs a distinct id for each client on an
            // activity.
            signInBuilder.enableAutoManage(activity, ++apiClientId, this)
            signInBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, getSignInOptions(activity.application))
            val googleApiClient = signInBuilder.build()
            // Build the sign-in intent from the client registered for the sign-in API. Throws when
            // no client was registered; runCatching then sends the error to the reporter instead
            // of the caller.
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
            activity.startActivityForResult(signInIntent, REQUEST_AUTHORIZATION_CODE)
        }.exceptionOrNull()
        build?.also { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }


    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    companion object {

        private var apiClientId = 100

        /**
         * Used both to start the sign-in activity and to recognise its result.
         */
        const val REQUEST_AUTHORIZATION_CODE = 9943

        @JvmStatic
        fun signOut(application: Application) {
            // Builds a client with the same options as signIn, and records any thrown error to
            // Crashlytics rather than passing it to the caller.
            val build = runCatching {
                val signInBuilder = GoogleApiClient.Builder(application)
                signInBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, getSignInOptions(application))
                val signOutClient = signInBuilder.build()
                signOutClient
            }.exceptionOrNull()
            build?.also { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }

        /**
         * The ID token is requested for the web client id held in resources. Without
         * requestIdToken the account's idToken would be null, and onActivityResult would start no
         * session.
         */
        private fun getSignInOptions(application: Application): GoogleSignInOptions {
            return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).let { builder ->
                val serverClientId = application.getString(R.string.default_web_client_id)
                builder.requestIdToken(serverClientId)

                builder.requestEmail()
                builder.requestProfile()

                builder.build()
            }
        }

    }
}
