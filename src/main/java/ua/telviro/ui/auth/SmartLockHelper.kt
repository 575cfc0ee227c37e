/*
 * Reads and saves password sign-in credentials through the Google Credentials API for a
 * BaseActivity that is held only weakly. Each request builds a fresh GoogleApiClient that is
 * auto-managed by the activity, and the work happens in its connection callbacks. The read flow
 * asks for password credentials and shows a confirm dialog. If confirmed, it stores the login and
 * password in AuthController and starts an email session. The save flow builds a credential from
 * AuthController's stored values and saves it with the save dialog forced on. Resolvable failures
 * go through resolveResult to the activity under RC_READ or RC_SAVE, and the isShow flag limits
 * the read prompt to one per helper.
 */
package ua.telviro.ui.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.ConnectionErrorHandler

class SmartLockHelper(activity: BaseActivity?, private val authController: AuthController, private val listener: AuthController.SignListener?) {

    // context
    private val activity: WeakReference<BaseActivity?> = WeakReference(activity)
    /**
     * Set to true when the first read result is handled; while it is true, requestReadCredential
     * returns at once and any later read result only closes its connection.
     */
    private var isShow = false

    private val credentialForSave: Credential?
        get() {
            val login = authController.smartLockLogin
            val password = authController.smartLockPassword
            return if (!TextUtils.isEmpty(password) && login != null && login.contains("@", false)) {
                Credential.Builder(login)
                        .setPassword(password)
                        .build()
            } else null
        }

    /**
     * Returns true when the status is a failure that has a resolution, which tells the caller to
     * stop because the activity takes over; returns false for null, success or an unresolvable
     * failure, so a successful read goes on to the credential.
     */
    private fun resolveResult(status: Status?, rcCode: Int): Boolean {
        var status = status
        if (status != null) {
            status = if (!status.isSuccess && status.hasResolution()) status else null
            if (status != null) {
                val a = activity.get()
                if (a != null) {
                    try {
                        // let the activity resolve the status and report back with rcCode
                        status.startResolutionForResult(a, rcCode)
                    } catch (e: Throwable) {
                        // A failed start is only logged, and the status still counts as handled.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
                return true
            }
        }
        return false
    }

    /**
     * The login comes from the credential id; both values are stored in AuthController before the
     * session starts with the constructor's listener.
     */
    fun onCredentialRetrieved(credential: Credential?) {
        // A credential with an account type set is skipped; only password credentials start a
        // session here.
        val credentialForLogin = if (credential != null && credential.accountType == null) credential else null
        if (credentialForLogin != null) {
            // This is non-null here, because credentialForLogin is non-null only when credential
            // is.
            val password = credential!!.password
            val login = credential.id
            try {
                authController.smartLockLogin = login
                authController.smartLockPassword = password
                authController.setScreen(AuthController.Screen.EMAIL)
                authController.startSession(login, password, listener, true)
            } catch (e: Exception) {
                // Failures while storing the values or starting the session are logged, not
                // rethrown.
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    /**
     * Does nothing until the client connects; the pre-increment gives each client its own
     * auto-manage id, which enableAutoManage requires per activity.
     */
    fun requestReadCredential() {
        if (isShow || BaseActivity.isActivityDestroyed(activity.get())) return // Not Show & Not Destroyed
        val a = activity.get()

        if (a != null) {
            val client = GoogleApiClient.Builder(a.applicationContext)
                    .enableAutoManage(a, ++apiClientId) { keyConnectionResult -> ConnectionErrorHandler.show(a, null) }
                    .addApi(Auth.CREDENTIALS_API).build()
            val credentialCallbacks = OnRequestReadCredentialConnectionCallbacks(client)
            client.registerConnectionCallbacks(credentialCallbacks)
        }
    }


    /**
     * Unlike the read, this skips the isShow check and passes no failure listener.
     */
    fun requestSaveGoogleCredential() {
        if (BaseActivity.isActivityDestroyed(activity.get())) return
        val a = activity.get()
        if (a != null) {
            // The save dialog is forced on for this client only.
            val options = CredentialsOptions.Builder()
                    .forceEnableSaveDialog()
                    .build()

            val client = GoogleApiClient.Builder(a.applicationContext)
                    .enableAutoManage(a, ++apiClientId, null)
                    .addApi(Auth.CREDENTIALS_API, options).build()

            val credentialCallbacks = OnRequestSaveCredentialConnectionCallbacks(client)
            client.registerConnectionCallbacks(credentialCallbacks)
        }
    }

    /**
     * Drives the read flow: onConnected sends the request, and onResult either hands off to a
     * resolution, shows the dialog, or closes.
     */
    inner class OnRequestReadCredentialConnectionCallbacks(private val client: GoogleApiClient) : GoogleApiClient.ConnectionCallbacks, ResultCallback<CredentialRequestResult> {

        /**
         * Undoes the callback registration and auto-manage before disconnecting; each finished
         * read path ends here.
         */
        fun closeConnection() {
            client.unregisterConnectionCallbacks(this)
            val a = activity.get()
            if (a != null) {
                client.stopAutoManage(a)
            }
            client.disconnect()
        }

        override fun onConnected(bundle: Bundle?) {
            val request = CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .build()
            Auth.CredentialsApi.request(client, request).setResultCallback(this)
        }

        override fun onConnectionSuspended(cause: Int) {}

        override fun onResult(credentialRequestResult: CredentialRequestResult) {
            // Covers a repeated result or a destroyed activity.
            if (isShow || BaseActivity.isActivityDestroyed(activity.get())) {
                closeConnection()
                return
            }
            // Set before resolving, so a later result is dropped even while a resolution is under
            // way.
            isShow = true

            // smart lock ui
            if (resolveResult(credentialRequestResult.status, RC_READ)) return

            // saved credential
            val credential = credentialRequestResult.credential

            if (credential != null) {
                val a: BaseActivity? = activity.get()

                if (a != null) {
                    // Dismissing by either button closes the connection; only OK passes the
                    // credential on.
                    MaterialDialog.Builder(a)
                            .title("SmartLock")
                            .content(credential.id)
                            .negativeText(R.string.cancel)
                            .positiveText(R.string.ok)
                            .dismissListener { d -> closeConnection() }
                            .onPositive { d, dialogAction -> onCredentialRetrieved(credential) }
                            .show()
                }
            } else {
                // With no resolution and no credential, there is nothing to offer.
                closeConnection()
            }
        }
    }

    /**
     * Drives the save flow: onConnected saves if a credential exists, and onResult hands off to a
     * resolution or closes.
     */
    inner class OnRequestSaveCredentialConnectionCallbacks(private val client: GoogleApiClient) : GoogleApiClient.ConnectionCallbacks, ResultCallback<Result> {

        private fun saveGoogleCredential(credential: Credential) {
            try {
                // The save result arrives in onResult below.
                Auth.CredentialsApi.save(client, credential).setResultCallback(this)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        fun closeConnection() {
            client.unregisterConnectionCallbacks(this)
            val a = activity.get()
            if (a != null) {
                client.stopAutoManage(a)
            }
            client.disconnect()
        }

        override fun onConnected(bundle: Bundle?) {
            // When this is null, no save is requested.
            val credential = credentialForSave

            if (credential != null) {
                saveGoogleCredential(credential)
            }
        }

        override fun onConnectionSuspended(cause: Int) {}

        override fun onResult(result: Result) {
            if (BaseActivity.isActivityDestroyed(activity.get())) {
                closeConnection()
                return
            }

            // smart lock ui
            if (resolveResult(result.getStatus(), RC_SAVE)) return

            // Reached on success or on an unresolvable failure.
            closeConnection()
        }
    }

    companion object {

        /**
         * Shared by all helpers and incremented before each use, so the first client gets 301,
         * then 302.
         */
        private var apiClientId = 300

        /**
         * Request codes passed to startResolutionForResult; the activity receives the outcome
         * under these codes.
         */
        const val RC_READ = 649
        const val RC_SAVE = 650
    }
}
