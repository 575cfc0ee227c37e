package ua.telviro.ui.auth.google

import android.app.Application
import android.content.Intent
import com.bank.Nb0
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zzg
import com.google.android.gms.auth.api.signin.internal.zzh
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.Preconditions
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
     * A session starts only when an account is resolved and its d is non-null. Every other result
     * is dropped without notice.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val acc = getGoogleSignInAccount(requestCode, resultCode, data)
        acc?.d?.also { idToken ->
            authController.startSessionByGoogle(idToken)
        }
    }

    /**
     * Returns null for any other request code, and for any exception thrown while reading data.
     */
    fun getGoogleSignInAccount(requestCode: Int, resultCode: Int, data: Intent?): GoogleSignInAccount? {
        if (requestCode != REQUEST_AUTHORIZATION_CODE) {
            return null
        }
        return runCatching {
            val result = Auth.e.a(data)
            if (result.a.M()) result.c else null
        }.getOrNull()
    }

    fun signIn(activity: BaseActivity) {
        val appContext = activity.applicationContext
        val build = runCatching {
            val signInBuilder = GoogleApiClient.Builder(appContext)
            // Ids come from a counter shared by all instances, so each sign-in registers under a
            // new id. The first call uses 101.
            signInBuilder.c(activity, ++apiClientId, this)
            signInBuilder.a(Auth.c, getSignInOptions(appContext!!))
            val googleApiClient = signInBuilder.b()
            // Build the sign-in intent from the client registered for the sign-in API
            val clientContext = googleApiClient.f
            val client = googleApiClient.o[Auth.a]
            // Throws when no client was registered. runCatching then sends the error to the
            // reporter instead of the caller.
            Preconditions.k(client, "Appropriate Api was not requested.")
            val signInIntent = zzg.a(clientContext, (client as zzh).k1)
            // The result returns under REQUEST_AUTHORIZATION_CODE, the only code
            // getGoogleSignInAccount accepts.
            activity.startActivityForResult(signInIntent, REQUEST_AUTHORIZATION_CODE)
        }.exceptionOrNull()
        build?.also { error ->
            Nb0.a().b(error)
        }
    }


    /**
     * Connection failures have no effect. Errors are reported only from the runCatching blocks.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    companion object {

        private var apiClientId = 100

        const val REQUEST_AUTHORIZATION_CODE = 9943

        @JvmStatic
        fun signOut(application: Application) {
            val build = runCatching {
                val signInBuilder = GoogleApiClient.Builder(application)
                signInBuilder.a(Auth.c, getSignInOptions(application))
                val signOutClient = signInBuilder.b()
                signOutClient
            }.exceptionOrNull()
            build?.also { error ->
                Nb0.a().b(error)
            }
        }

        private fun getSignInOptions(application: Application): GoogleSignInOptions {
            return GoogleSignInOptions.Builder(GoogleSignInOptions.o).let { builder ->
                val serverClientId = application.getString(R.string.default_web_client_id)
                builder.d = true

                Preconditions.f(serverClientId)
                val previousServerClientId = builder.e
                // Fails if the builder already holds a different server client id.
                Preconditions.b(previousServerClientId == null || previousServerClientId == serverClientId, "two different server client ids provided")

                builder.e = serverClientId

                builder.a.add(GoogleSignInOptions.q)
                builder.a.add(GoogleSignInOptions.p)

                builder.a()
            }
        }

    }
}
