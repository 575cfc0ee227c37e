/*
 * Screen for signing up through a friend's invite link, opened by show() inside the current tab.
 * Between onViewCreated and onDestroyView it receives sign events from AuthController. After a
 * sign-in it may open the GDPR offers screen. A ShowCaptcha event launches CaptchaActivity through
 * a result launcher. The returned token is stored in AuthController, and then LogInWithCaptcha is
 * posted on the UI bus.
 */
package ua.telviro.ui.friends

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import retrofit.RetrofitError
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.facilities.EventBus
import ua.telviro.ui.auth.gdpr.GetOffersFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.webview.CaptchaActivity

class RegistrationFriendFragment : BaseFragment(), AuthController.SignListener {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var configController: ConfigController

    /**
     * Registered in onViewCreated, so onShowCaptcha touching it before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var captchaActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun getBackgroundColorId() = android.R.color.white

    companion object {
        const val EXTRA_NORTAZO_FRIENDS_URL = "extra_nortazo_friends_url"
        val FRAGMENT_TAG = "RegistrationFriendFragment"

        /**
         * Does nothing when the context has no MainActivity. The link travels as a string under
         * EXTRA_NORTAZO_FRIENDS_URL, and REMOVE_ALL is passed so this screen opens in the current
         * tab's container.
         */
        fun show(context: Context, url: Uri) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            mainActivity?.let {
                val b = Bundle()
                b.putString(EXTRA_NORTAZO_FRIENDS_URL, url.toString())
                val nfc = mainActivity.navigationFragmentController
                nfc.show(RegistrationFriendFragment::class.java,
                        nfc.currentTabContainer, b, NavigationFragmentController.Flags.REMOVE_ALL, null)
            }
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_arrow_back_black_24px)
        // A transparent toolbar lets the white fragment background show through.
        titleToolbar.setToolbarBackground(ColorDrawable(resources.getColor(android.R.color.transparent)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the listener here and removing it in onDestroyView ties sign callbacks to the
        // view's lifetime, so they only arrive while the view exists.
        authController.addSignListener(this)
        captchaActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCaptchaResult(result) }
    }

    override fun onDestroyView() {
        authController.removeSignListener(this)
        super.onDestroyView()
    }

    override fun getCustomPaddingRect(): Rect {
            // The bottom inset equals the tab bar height, so the content is not hidden under the
            // bar, and the other three sides stay at zero.
            val h = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
            return Rect(0, 0, 0, h)
        }

    override fun showAppBarShadow() {
        // NOP
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The maximum width is applied only on tablets, which keeps the form from stretching
        // across a wide landscape screen.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        return inflater.inflate(R.layout.registration_friend, container, false)
    }

    override fun onSignIn(profileInfo: ProfileInfo) {
        // Because && short-circuits, mustShow is only checked when GDPR is required, and the
        // offers screen needs both conditions to be true.
        if (configController.isRequireGdpr && GetOffersFragment.mustShow(profileController.getUserId(), context)) {
            GetOffersFragment.show(context)
        }
    }

    /**
     * Sign-out, validation errors and sign failures get no handling on this screen.
     */
    override fun onSignOut() {
    }

    override fun onValidateError(e: ValidationException) {
    }

    override fun onSignFailure(retrofitError: RetrofitError) {
    }

    @Subscribe
    public fun onShowCaptcha(showCaptcha: AuthController.ShowCaptcha) {
        // start captcha web view
        val i = Intent(context, CaptchaActivity::class.java)
        // Whatever CaptchaActivity returns is delivered to onCaptchaResult through the launcher
        // registered in onViewCreated.
        captchaActivityResultLauncher.launch(i)
    }

    private fun onCaptchaResult(result: ActivityResult) {
        // Every condition must hold. For example, a cancelled captcha comes back as
        // RESULT_CANCELED and is ignored without any message.
        if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data!!.hasExtra("g-recaptcha-response")) {
            val captcha = result.data!!.getStringExtra("g-recaptcha-response")
            // getStringExtra can still return null if the extra holds something other than a
            // string, so this check is needed.
            if (captcha != null) {
                authController.setCaptcha(captcha)
                // The token is stored before the event is posted, so it is already in
                // AuthController when LogInWithCaptcha goes out.
                EventBus.postToUi(AuthController.LogInWithCaptcha())
            }
        }
    }
}
