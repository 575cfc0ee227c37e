package ua.telviro.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.TitleView
import ua.telviro.ui.webview.CaptchaActivity
import ua.telviro.utils.AnalyticsUtils

/**
 * Intent extra keys shared across the auth screens.
 */
const val EXTRA_INTENT_TYPE = "EXTRA_INTENT_TYPE"
const val FAST_BUY_AUTH_SUCCESS = "FAST_BUY_AUTH_SUCCESS"
const val CURRENT_EMAIL = "CURRENT_EMAIL"
const val CONFIRM_SMS_PASSWORD_PHONE = "CONFIRM_SMS_PASSWORD_PHONE"
private const val TAG = "NewAuthActivity"

/**
 * The sign-in screen. It shows the sign-in view for the screen AuthController holds (main,
 * phone, SMS code, email, email registration), asks for a captcha when the controller wants one,
 * and returns RESULT_OK with the launch intent once signed in.
 */
class NewAuthActivity : BaseActivity() {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var titleView: TitleView

    @Inject
    lateinit var gAuthHelper: GAuthHelper

    @Inject
    lateinit var fbAuthHelper: FBAuthHelper

    private var progressView: View? = null
    private var screenContainer: ViewGroup? = null
    private var shownScreen: AuthController.Screen? = null
    private lateinit var captchaLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving without signing in answers RESULT_CANCELED; onSignedIn replaces it.
        setResult(Activity.RESULT_CANCELED)
        setContentView(R.layout.new_activity_auth)
        progressView = findViewById(R.id.progress_view)
        screenContainer = findViewById(R.id.auth_container)

        titleView.showLogoAndUp()
        titleView.setTitle(R.string.new_auth_titile)

        captchaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCaptchaResult(this, result)
        }

        if (intent.getBooleanExtra("FAST_BUY", false)) {
            authController.setScreenWithoutUiUpdate(AuthController.Screen.PHONE_FAST_BUY)
        }
        refreshScreen()
    }

    override fun createActivityGraph(): ObjectGraph {
        return ActivityScope.activityScope(this).resultGraph
    }

    /**
     * Puts the view of the controller's current screen in place of the shown one.
     */
    private fun refreshScreen() {
        val screen = authController.getScreen()
        val container = screenContainer ?: return
        if (screen == shownScreen && container.childCount > 0) return
        container.removeAllViews()
        LayoutInflater.from(this).inflate(layoutOf(screen), container, true)
        shownScreen = screen
    }

    private fun layoutOf(screen: AuthController.Screen): Int {
        return when (screen) {
            AuthController.Screen.MAIN -> R.layout.new_auth_main_view
            AuthController.Screen.PHONE,
            AuthController.Screen.PHONE_REG,
            AuthController.Screen.PHONE_RECOVERY,
            AuthController.Screen.PHONE_FAST_BUY -> R.layout.auth_phone_view
            AuthController.Screen.SMS_CONFIRM ->
                if (intent.getBooleanExtra("FROM_PHONE_IS_USED_DIALOG_STEAL", false)) R.layout.steal_phone_sms_view
                else R.layout.new_auth_sms_view
            AuthController.Screen.EMAIL -> R.layout.new_auth_email_view
            AuthController.Screen.EMAIL_REG -> R.layout.new_reg_email_view
        }
    }

    /**
     * Steps back to the previous sign-in screen; from the main one it leaves the activity.
     */
    override fun onBackPressed() {
        when (authController.getScreen()) {
            AuthController.Screen.PHONE,
            AuthController.Screen.PHONE_REG,
            AuthController.Screen.PHONE_RECOVERY,
            AuthController.Screen.PHONE_FAST_BUY,
            AuthController.Screen.EMAIL -> authController.setScreen(AuthController.Screen.MAIN)
            AuthController.Screen.EMAIL_REG -> authController.setScreen(AuthController.Screen.EMAIL)
            AuthController.Screen.SMS_CONFIRM -> {
                if (intent.getBooleanExtra("FROM_PHONE_IS_USED_DIALOG_LOGIN", false)
                    || intent.getBooleanExtra("FROM_PHONE_IS_USED_DIALOG_STEAL", false)) {
                    // Opened straight on the code step from the profile: back returns there.
                    super.onBackPressed()
                } else {
                    authController.setScreen(AuthController.Screen.PHONE)
                }
            }
            else -> super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            gAuthHelper.onActivityResult(requestCode, resultCode, data)
        } else {
            fbAuthHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the spinner with the controller when the screen comes back.
        UiUtils.setVisible(authController.loading, progressView)
        refreshScreen()
    }

    /**
     * Carries no value: the handler reads the loading flag from AuthController.
     */
    class ProgressEvent

    /**
     * Carries the wanted progress visibility itself.
     */
    class ProgressViewEvent(value: Boolean) : EventBus.Event<Boolean>(value)

    @Subscribe
    fun onProgressEvent(event: ProgressEvent) {
        UiUtils.setVisible(authController.loading, progressView)
    }

    @Subscribe
    fun onProgressViewEvent(event: ProgressViewEvent) {
        UiUtils.setVisible(event.get(), progressView)
    }

    @Subscribe
    fun onScreenChanged(event: AuthController.ScreenChanged) {
        refreshScreen()
    }

    @Subscribe
    fun onShowCaptcha(event: AuthController.ShowCaptcha) {
        captchaLauncher.launch(Intent(this, CaptchaActivity::class.java))
    }

    @Subscribe
    fun onSignedError(event: AuthController.SignedErrorEvent) {
        UiUtils.hide(progressView)
        AnalyticsUtils.getHelper().pushLoginFailed()
    }

    /**
     * Sends the launch intent back as the result, so the caller gets its own extras (plus
     * FAST_BUY_AUTH_SUCCESS for a fast buy).
     */
    @Subscribe
    fun onSignedIn(event: AuthController.SignedInEvent) {
        val result = intent
        if (result.getBooleanExtra("FAST_BUY", false)) {
            result.putExtra(FAST_BUY_AUTH_SUCCESS, true)
        }
        setResult(Activity.RESULT_OK, result)
        profileController.reloadProfileSimple()
        AnalyticsUtils.getHelper().pushLogin()
        finish()
        // The next sign-in starts on the main screen again.
        authController.setScreenWithoutUiUpdate(AuthController.Screen.MAIN)
    }

    companion object {
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 9943

        /**
         * A solved captcha is stored and the sign-in retried; a cancelled one is dropped.
         */
        @JvmStatic
        fun onCaptchaResult(activity: NewAuthActivity, result: ActivityResult) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null && data.hasExtra(CaptchaActivity.G_RECAPTCHA_RESPONSE)) {
                val captcha = data.getStringExtra(CaptchaActivity.G_RECAPTCHA_RESPONSE) ?: return
                activity.authController.setCaptcha(captcha)
                EventBus.postToUi(AuthController.LogInWithCaptcha())
            }
        }
    }
}
