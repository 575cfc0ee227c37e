/*
 * Shows a campaign landing page through the LandingView base class, fed by a LandingLoader. That
 * loader is created in bind or supplied through setLoader. Otto @Subscribe handlers receive bus
 * events meant for every landing, check that the loader or landing name matches this view's
 * loader, and only then delegate to LandingView. The reloading flag is set when a refresh or retry
 * starts and cleared when a matching success or failure arrives, so retry taps in between are
 * ignored.
 */
package ua.telviro.ui.campaigns.landing

import android.content.Context
import android.util.AttributeSet
import com.squareup.otto.Subscribe
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBarItem
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.LandingView
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.main.banner.model.VideoPause
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.NetworkUtils

class CampaignLandingView : LandingView {

    var reloading: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    }

    /**
     * The error is ignored, and all child views are removed.
     */
    override fun backPressed(error: ApiResultError) {
        removeAllView()
    }

    fun bind(discoveryBarItem: DiscoveryBarItem, restApi: RestApi, authController: AuthController) {
        // A new loader is created on every bind, so events tied to an earlier loader stop matching
        // the identity checks below.
        mLandingLoader = LandingLoader(restApi, authController)
        mLandingLoader.initialize(discoveryBarItem.landing, null)
    }

    override fun initViewScope() {

    }

    override fun setTitle() {
    }

    @Subscribe
    override fun onLandingLoadFailEvent(mLoadFailEvent: LandingLoader.OnLandingLoadFailEvent?) {
        // Failures are handled only while a MainActivity is found and its current fragment is a
        // CampaignLandingFragment.
        val mainActivity = MainActivity.getMainActivity(context) ?: return
        if (mLoadFailEvent != null && mainActivity.currentFragment is CampaignLandingFragment) {
            // The failure payload names its loader, so other landings' failures are dropped.
            if (mLandingLoader == mLoadFailEvent.get().landingLoader) {
                reloading = false
                super.onLandingLoadFailEvent(mLoadFailEvent)
            }
        }
    }

    @Subscribe
    override fun onLandingLoadSuccessEvent(mLoadSuccessEvent: LandingLoader.OnLandingLoadSuccessEvent?) {
        // Without a network connection, even a success is turned into a failure with a null error.
        // That failure goes through the same filtering in onLandingLoadFailEvent.
        if (!NetworkUtils.isNetworkConnected(context)) {
            onLandingLoadFailEvent(LandingLoader.OnLandingLoadFailEvent(LandingLoader.FailEventWithLandingLoader(mLandingLoader, null)))
            return
        }
        if (mLoadSuccessEvent != null) {
            if (mLandingLoader == mLoadSuccessEvent.get()) {
                reloading = false
                super.onLandingLoadSuccessEvent(mLoadSuccessEvent)
            }
        }
    }

    @Subscribe
    fun onLandingRefreshEvent(mLandingRefreshEvent: OnLandingRefreshEvent) {
        // A refresh applies only when the event's tag equals this loader's landing name.
        if (mLandingLoader.landingName == mLandingRefreshEvent.get()) {
            reloading = true
            refresh()
        }
    }

    @Subscribe
    override fun onRetry(mRetryEvent: ErrorView.RetryClickedEvent) {
        // Retries from another context, or while a load is already running, are ignored.
        if (!mRetryEvent.isAnotherContext(context) && !reloading) {
            reloading = true
            reLoad()
        }
    }

    @Subscribe
    override fun onScrollEvent(mOnScrollEvent: SubscribeSectionView.Companion.ScrollToTop) {
        // A null target scrolls every landing; a non-null one must match this landing's name.
        if (mOnScrollEvent.get() != null) {
            if (mOnScrollEvent.get() != mLandingLoader.landingName) {
                return
            }
        }
        super.onScrollEvent(mOnScrollEvent)
    }

    /**
     * Swaps the loader without calling initialize on it, unlike bind.
     */
    fun setLoader(landingLoader: LandingLoader) {
        mLandingLoader = landingLoader
    }

    class OnLandingRefreshEvent(landingTag: String) : EventBus.Event<String>(landingTag)

    class OnLandingShowHideEvent(landingTag: String) : EventBus.Event<String>(landingTag)

    class OnBannerShowHideEvent(videoPause: VideoPause) : EventBus.Event<VideoPause>(videoPause)
}
