/*
 * Landing page for one discovery bar item. bind or setLoader gives the view a LandingLoader, and
 * bus handlers then filter shared events by that loader or its landing name before handing them to
 * LandingView. The reloading flag is set when a refresh or retry starts and cleared when a
 * matching success or failure arrives, so repeated retry clicks start only one reload.
 */
package ua.telviro.ui.campaigns.landing.new_landing;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBarItem;
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.landing.LandingView;
import ua.telviro.ui.landing.loader.LandingLoader;
import ua.telviro.ui.landing.sections.main.banner.model.VideoPause;
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.utils.NetworkUtils;

public class CampaignLandingView extends LandingView {

    /**
     * True from a refresh or retry until the next matching load result, and onRetry ignores clicks
     * while it is set.
     */
    boolean reloading;

    /**
     * Carries a landing name, and only the view whose loader has that name refreshes.
     */
    public static class OnLandingRefreshEvent extends EventBus.Event<String> {
        public OnLandingRefreshEvent(String data) {
            super(data);
        }
    }

    public static class OnLandingShowHideEvent extends EventBus.Event<String> {
        public OnLandingShowHideEvent(String data) {
            super(data);
        }
    }

    public static class OnBannerShowHideEvent extends EventBus.Event<VideoPause> {
        public OnBannerShowHideEvent(VideoPause data) {
            super(data);
        }
    }

    public CampaignLandingView(Context context) {
        this(context, null);
    }

    public CampaignLandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void backPressed(ApiResultError error) {
        removeAllView();
    }

    /**
     * Run bind or setLoader before any event arrives, because every handler dereferences
     * mLandingLoader.
     */
    public void bind(@NotNull DiscoveryBarItem item, RestApi restApi, AuthController authController) {
        mLandingLoader = new LandingLoader(restApi, authController);
        mLandingLoader.initialize(item.getLanding(), null);
    }

    @Override
    public void initViewScope() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Subscribe
    @Override
    public void onLandingLoadFailEvent(LandingLoader.OnLandingLoadFailEvent event) {
        // A failure counts only when the main activity's current fragment is a
        // CampaignLandingFragment and the event names this view's loader; otherwise reloading
        // stays set.
        if ((MainActivity.getMainActivity(getContext()) != null) &&
                MainActivity.getMainActivity(getContext()).getCurrentFragment() instanceof CampaignLandingFragment
                && mLandingLoader.equals(event.get().getLandingLoader())) {
            reloading = false;
            super.onLandingLoadFailEvent(event);
        }
    }

    @Subscribe
    @Override
    public void onLandingLoadSuccessEvent(LandingLoader.OnLandingLoadSuccessEvent event) {
        // The offline check comes first, so any success event while offline becomes a failure
        // built around this view's own loader, which then passes the loader check above.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            onLandingLoadFailEvent(new LandingLoader.OnLandingLoadFailEvent(new LandingLoader.FailEventWithLandingLoader(mLandingLoader, null)));
            return;
        }

        // The success event carries the loader itself, and it is compared with equals.
        if (event == null || !mLandingLoader.equals(event.get())) {
            return;
        }
        reloading = false;
        super.onLandingLoadSuccessEvent(event);
    }

    @Subscribe
    public void onLandingRefreshEvent(OnLandingRefreshEvent event) {
        if (mLandingLoader.getLandingName().equals(event.get())) {
            reloading = true;
            refresh();
        }
    }

    @Subscribe
    @Override
    public void onRetry(ErrorView.RetryClickedEvent event) {
        // Retry clicks from another context are ignored, and the reloading flag stops a second
        // reload while one is running.
        if (event.isAnotherContext(getContext())) {
            return;
        }
        if (!reloading) {
            reloading = true;
            reLoad();
        }
    }

    @Subscribe
    @Override
    public void onScrollEvent(SubscribeSectionView.Companion.ScrollToTop event) {
        // A null name scrolls every landing, while a name scrolls only the landing whose loader
        // matches.
        if (event.get() != null && !event.get().equals(mLandingLoader.getLandingName())) {
            return;
        }
        super.onScrollEvent(event);
    }

    public void setLoader(LandingLoader loader) {
        mLandingLoader = loader;
    }

    @Override
    public void setTitle() {
        // nothing
    }
}
