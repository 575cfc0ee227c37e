package ua.telviro.ui.freebank.push

import android.view.View
import androidx.compose.ui.platform.ComposeView
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomBankInfo

/**
 * Helper class that manages the Bottom Banner (hint) for FreeBank onboarding.
 *
 * The banner reminds user to continue FreeBank onboarding.
 */
class BankOnboardingBannerHelper(
    private val activity: MainActivity,
    private val freeBankController: FreeBankController,
    private val onBannerStateChanged: (isShowing: Boolean) -> Unit
) {
    companion object {
        private const val TAG = "BankBannerHelper"
    }

    private var bottomBankMessageComposeView: ComposeView? = null
    private var bankBannerOverlay: View? = null
    private var isShowingBanner = false
    private var currentSdkStep: String? = null

    val isBannerVisible: Boolean get() = isShowingBanner

    /**
     * Initializes the banner helper with the compose view and overlay.
     * Also checks if there's a pending banner to show.
     */
    fun init(composeView: ComposeView?, overlayView: View?) {
        bottomBankMessageComposeView = composeView
        bankBannerOverlay = overlayView

        // Re-running on a second init while the banner is up would call showBanner again and bump
        // the stored push count twice, so it is skipped.
        if (!isShowingBanner) {
            updateBannerState()
        }
    }

    /**
     * Checks if banner should be shown and does so if needed.
     */
    fun checkAndShowBanner() {
        // A null compose view means init has not run yet; the banner cannot be drawn, so nothing
        // is read or counted.
        if (bottomBankMessageComposeView != null && !isShowingBanner) {
            val pendingBannerScreen = BankPushManager.getPendingBannerScreen(activity)
            if (pendingBannerScreen != null) {
                showBanner(pendingBannerScreen)
            }
        }
    }

    /**
     * Updates banner visibility state based on the pending banner stored by BankPushManager.
     */
    private fun updateBannerState() {
        val composeView = bottomBankMessageComposeView ?: return
        val pendingScreen = BankPushManager.getPendingBannerScreen(activity)
        // A pending banner in storage takes priority. Without one, a view that is already visible
        // is treated as showing, so a banner drawn earlier survives re-init.
        when {
            pendingScreen != null -> showBanner(pendingScreen)
            composeView.visibility != View.VISIBLE -> {
                isShowingBanner = false
                composeView.visibility = View.GONE
                bankBannerOverlay?.visibility = View.GONE
                onBannerStateChanged(false)
            }
            else -> isShowingBanner = true
        }
    }

    private fun showBanner(screen: BankOnboardingScreen) {
        val composeView = bottomBankMessageComposeView ?: return

        // The stored SDK step is preferred for analytics so events carry the exact step that
        // scheduled the push, falling back to the screen id.
        val sdkStep = BankPushManager.getLastSdkStep(activity) ?: screen.screenId

        isShowingBanner = true
        currentSdkStep = sdkStep
        // Showing the banner counts as one delivery: the stored push count goes up, and on the
        // first delivery the 24-hour second push is scheduled.
        BankPushManager.onBannerShown(activity)

        // Track popup show
        KvcOnboardingAnalytics.trackPopupShow(sdkStep)

        val titleText = activity.getString(screen.bannerTitleRes)
        // Screens without a message resource show the title with an empty message line.
        val messageText = screen.bannerMessageRes?.let { activity.getString(it) } ?: ""

        // The click lambdas capture sdkStep at show time, so later changes to currentSdkStep do
        // not alter which step they report.
        composeView.setContent {
            BottomBankInfo(
                title = titleText,
                message = messageText,
                onClose = {
                    KvcOnboardingAnalytics.trackPopupClose(sdkStep)
                    hideBanner(userDismissed = true)
                },
                onInfoClick = {
                    KvcOnboardingAnalytics.trackPopupClick(sdkStep)
                    hideBanner(userDismissed = true)
                    freeBankController.launchBankOrOnboarding(activity, FreeBankController.FreeBankStartsFromEnum.MENU)
                }
            )
        }

        composeView.visibility = View.VISIBLE
        // Show overlay to intercept clicks behind banner; tapping it closes the banner
        bankBannerOverlay?.apply {
            visibility = View.VISIBLE
            // The overlay's listener is replaced on every show, so only the latest sdkStep is
            // tracked when it is tapped.
            setOnClickListener {
                KvcOnboardingAnalytics.trackPopupClose(sdkStep)
                hideBanner(userDismissed = true)
            }
        }
        // Bring ComposeView's parent to front
        (composeView.parent as? View)?.bringToFront()

        // The callback fires only after both views are visible and the parent is brought to front,
        // so listeners see the final layout.
        onBannerStateChanged(true)
    }

    /**
     * Hides the banner.
     * @param userDismissed true to also clear the pending banner, false to only hide it
     */
    fun hideBanner(userDismissed: Boolean = false) {
        // Only user dismissal clears the pending banner; a plain hide leaves it stored so the next
        // init or checkAndShowBanner shows it again.
        if (userDismissed) {
            BankPushManager.onBannerDismissed(activity)
        }
        currentSdkStep = null
        isShowingBanner = false
        bottomBankMessageComposeView?.visibility = View.GONE
        bankBannerOverlay?.visibility = View.GONE
        onBannerStateChanged(false)
    }

    /**
     * Tracks the popup close for the current SDK step and dismisses the banner.
     */
    fun hideBannerWithCloseTracking() {
        // Nothing is tracked when no banner was shown, but the pending banner is still cleared.
        currentSdkStep?.let { KvcOnboardingAnalytics.trackPopupClose(it) }
        hideBanner(userDismissed = true)
    }
}
