/*
 * Implements a help panel with a call button, three messaging buttons and a working-hours line
 * loaded from the server. onFinishInflate binds the buttons, then injects RestApi, a weak
 * reference to the host fragment and the activity through ViewScope. A messaging button opens the
 * app's link when its package is installed and the store page otherwise. getCallCenterSchedule
 * loads the hours in the background. It updates the text on the main thread only while the host
 * fragment and activity are still active.
 */
package ua.telviro.ui.help

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import java.lang.ref.WeakReference
import javax.inject.Inject
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.config.CallCenterSchedule
import ua.telviro.data.config.CallCenterScheduleResponse
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.extentions.isPackageInstalled

class HelpMenuView : LinearLayout {

    @Inject
    lateinit var mRestApi: RestApi
    lateinit var workTime: MKTextView
    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var mBaseActivity: BaseActivity

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        ViewScope.viewScope(context)
            .inject(this)
    }

    private fun initViews() {
        workTime = findViewById(R.id.work_time)
        findViewById<View>(R.id.help_right_menu_call_btn).setOnClickListener {
            onRightHelpMenuCallClicked()
        }
        findViewById<View>(R.id.help_right_menu_messenger_btn).setOnClickListener {
            onRightHelpMenuFBClicked()
        }
        findViewById<View>(R.id.help_right_menu_telegram_btn).setOnClickListener {
            onRightHelpMenuTelegramClicked()
        }
        findViewById<View>(R.id.help_right_menu_viber_btn).setOnClickListener {
            onRightHelpMenuViberClicked()
        }
    }

    // Requests to become INVISIBLE are ignored
    override fun setVisibility(visibility: Int) {
        // GONE and VISIBLE still pass through to the base class.
        if (visibility == View.INVISIBLE) return
        super.setVisibility(visibility)
    }

    /**
     * Reports visible only when the fragment is still referenced and not hidden, and the activity
     * is injected, not destroyed and not paused. Any missing or uninitialized piece counts as
     * hidden, so late network callbacks leave the view alone.
     */
    private val isFragmentHidden: Boolean
        get() {
            if (this::mFragment.isInitialized) {
                val fragment: Fragment? = mFragment.get()
                if (fragment != null && !fragment.isHidden && this::mBaseActivity.isInitialized
                    && !mBaseActivity.isDestroyed && !mBaseActivity.isActivityPaused
                ) {
                    return false
                }
            }
            return true
        }

    /**
     * Shows the call layout in a dialog without buttons; the false flag keeps the custom view out
     * of a scroll wrapper.
     */
    private fun onRightHelpMenuCallClicked() {
        MaterialDialog.Builder(context)
            .customView(R.layout.call_view, false)
            .show()
    }

    private fun onRightHelpMenuFBClicked() {
        startActivityByDeepLink(
            deepLink = MESSENGER_DEEP_LINK,
            packageName = PACKAGE_MESSENGER
        )
    }

    private fun onRightHelpMenuTelegramClicked() {
        startAppUri(TELEGRAM_BOT_URL)
    }

    private fun onRightHelpMenuViberClicked() {
        startActivityByDeepLink(
            deepLink = VIBER_DEEP_LINK,
            packageName = PACKAGE_VIBER
        )
    }

    /**
     * When the package is missing, the URI becomes MARKET_URI_PREFIX followed by the package name,
     * which opens that app's store page instead.
     */
    private fun startActivityByDeepLink(deepLink: String,
                                        packageName: String) {
        if (context.isPackageInstalled(packageName)) {
            startAppUri(deepLink)
        } else {
            val appPackage = MARKET_URI_PREFIX + packageName
            startAppUri(appPackage)
        }
    }

    /**
     * Any failure to start an activity, such as no app handling the URI, is caught and recorded to
     * Crashlytics, so the click does nothing visible.
     */
    private fun startAppUri(deepLink: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks arrive on the main thread, where
     * workTime may be touched.
     */
    fun getCallCenterSchedule() {
        mRestApi
            .getCallCenterSchedule()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CallCenterScheduleResponse> {
                override fun onCompleted() {}
                // On failure the working-hours line is hidden, unless the panel is no longer
                // active.
                override fun onError(e: Throwable) {
                    if (isFragmentHidden) return
                    UiUtils.hide(workTime)
                }

                // A missing schedule or missing full text leaves the line as it was. Otherwise the
                // line is shown with that text.
                override fun onNext(response: CallCenterScheduleResponse) {
                    if (isFragmentHidden) return
                    val schedule: CallCenterSchedule = response.callCenterSchedule ?: return
                    val scheduleFull = schedule.scheduleFull ?: return
                    UiUtils.show(workTime)
                    workTime.text = scheduleFull
                }
            })
    }

    /**
     * The two deep links are opened only when the matching package is installed. TELEGRAM_BOT_URL
     * is always opened directly, without an install check.
     */
    companion object {
        private const val PACKAGE_MESSENGER = "com.facebook.orca"
        private const val MESSENGER_DEEP_LINK = "fb-messenger://user/100000000000001"
        private const val TELEGRAM_BOT_URL = "https://t.me/example_shop_bot"
        private const val PACKAGE_VIBER = "com.viber.voip"
        private const val VIBER_DEEP_LINK = "viber://pa?chatURI=exampleshop"
        private const val MARKET_URI_PREFIX = "market://details?id="
    }
}
