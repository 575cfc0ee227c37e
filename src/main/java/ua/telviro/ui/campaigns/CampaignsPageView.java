/*
 * A page of campaigns filtered by one tag, shown in a RecyclerView inside a swipe-to-refresh
 * layout, with an error view as the other animator child. onFinishInflate binds the child views
 * and then injects the service helper, refresh controller and scroll listener; initPage must
 * follow it to build the adapter, layout manager and listeners. While attached, the page is
 * registered on the event bus, and its handlers request data, rebuild the adapter, switch between
 * list and error view and stop the refresh indicator. A saved list position is held until the
 * adapter first reports a change, and an up button slides in or out depending on the first visible
 * item.
 */
package ua.telviro.ui.campaigns;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.entities.CampaignTags;
import ua.telviro.facilities.EventBus;
import ua.telviro.service.ServiceHelper;
import ua.telviro.service.events.RequestCampaignsError;
import ua.telviro.service.events.RequestCampaignsSuccess;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.tools.QuickReturnRecyclerViewOnScrollListener;
import ua.telviro.ui.tools.SimpleRecyclerItemTouchListener;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SpacesDoubleItemDecoration;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.tabs.BaseTabActivity;
import ua.telviro.utils.DeviceUtils;

@SuppressWarnings({"ParameterCanBeLocal", "FieldCanBeLocal"})
public class CampaignsPageView extends BetterViewAnimator implements SwipeRefreshLayout.OnRefreshListener {

    // Length in milliseconds of the up button's slide in either direction.
    private static final int SCROLL_UP_BTN_ANIM_DURATION = 200;
    // Threshold for the first visible position: the up button appears only when the position is
    // greater, so from item 6 onward.
    public static final float SHOW_UP_POSITION = 5f;

    // Its handler rebuilds the adapter and never reads the carried integer.
    public static class RequestRemoveCampaignsItem extends EventBus.Event<Integer> {
        public RequestRemoveCampaignsItem(Integer integer) {
            super(integer);
        }
    }

    public static class RequestRefreshCampaigns {
    }

    public static class RequestNewCampaigns {
    }

    // Kept so that a running slide can be cancelled when the scroll position calls for the
    // opposite one.
    private ObjectAnimator mScrollUpAnimationHide;
    private ObjectAnimator mScrollUpAnimationShow;

    @BindView(R.id.list_campaign)
    MKRecyclerView listCampaigns;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.image_up)
    View imageUp;


    @Inject
    SimpleRefreshModule.RefreshController refreshController;

    private CampaignListAdapter mAdapter;
    // List layout state waiting to be applied; restoreListInstanceState applies it once and then
    // clears it.
    private Parcelable mSavedRestoreListState;
    private CampaignTags mFilterTag;
    // Tab strip looked up from the window's root view; when it is absent, initQuickScroll and
    // showTabs do nothing.
    private View mTabViewLayout;

    // Translation that puts the up button in its hidden position, read from a dimension in
    // initPage.
    private int mScrollUpHeight;

    private QuickReturnRecyclerViewOnScrollListener mScrollListener;
    // Set only while a list position restore is pending; createCampaignListAdapter moves it to
    // each new adapter, and the observer clears it after restoring.
    private RecyclerView.AdapterDataObserver mAdapterDataObserver;


    @SuppressWarnings("FieldCanBeLocal")
    @Inject
    ServiceHelper mServiceHelper;

    @Inject
    @SwipeToRefreshModule.ForSwipe
    SwipeToRefreshModule.OnRecyclerScrollListener onScrollListener;

    public CampaignsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Builds the list for the given tag; the views and injected fields must already be set by
    // onFinishInflate. With restoreListPos true, the saved position is applied after the first
    // data change, and a refresh is started to produce that data.
    public void initPage(CampaignTags filterTag, boolean restoreListPos) {
        mFilterTag = filterTag;
        mTabViewLayout = getRootView().findViewById(R.id.viewpagertab_layout);
        createCampaignListAdapter();

        listCampaigns.setHasFixedSize(false);
        // Item changes are drawn without a change animation, so updated rows swap in place.
        listCampaigns.getItemAnimator().setChangeDuration(0);
        if (listCampaigns.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) listCampaigns.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        if (DeviceUtils.isTablet(getContext())) {
            // нужно задать настройки для грида
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

            // Grid spans per view type: in portrait, types 0 and 1 fill both columns and other
            // types take one; in landscape, only type 2 fills both. For example, a type 1 item
            // gets span 2 in portrait but span 1 in landscape.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = 1;
                    // проверяем если в портретной ориентации
                    if (DeviceUtils.isPortraitOrientation(getContext())) {
                        // то типы 0 и 1 занимают всю ширину
                        if (mAdapter.getItemViewType(position) == 0
                                || mAdapter.getItemViewType(position) == 1) {
                            spanSize = 2;
                        }
                    }
                    // в иных случаях всю ширину занимает только тип 2
                    else {
                        if (mAdapter.getItemViewType(position) == 2) {
                            spanSize = 2;
                        }
                    }
                    return spanSize;
                }
            });

            // отключаем предзагрузку элементов
            layoutManager.setItemPrefetchEnabled(false);

            listCampaigns.setLayoutManager(layoutManager);

            int spaceForDecoration = getResources().getDimensionPixelSize(R.dimen.campaigns_columns_divider_width);
            // Spacing passed to the grid decoration, which is added only in the tablet layout.
            listCampaigns.addItemDecoration(new SpacesDoubleItemDecoration(spaceForDecoration));

        } else {
            // иначе для обычного сделаем listview
            listCampaigns.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        listCampaigns.addOnItemTouchListener(new SimpleRecyclerItemTouchListener(getContext()));
        // This listener drives the up button and forwards scroll deltas to the injected swipe
        // listener.
        listCampaigns.addOnScrollListener(new RecyclerOnScrollListener());
        listCampaigns.setAdapter(mAdapter);
        initQuickScroll();
        if (restoreListPos) {
            //восстановим позицию только после того как получим информацию о кампаниях
            mAdapterDataObserver = new OnRestoreInstanceStateObserver();
            // Registered before the refresh, so the first change notification from the loaded data
            // triggers the restore.
            mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
            refreshController.refresh();
        }

        mScrollUpHeight = getContext().getResources().getDimensionPixelSize(R.dimen.campaign_scroll_up_hide_transition);
        // The button starts at its hidden offset, so making it visible below does not put it on
        // screen until the scroll logic slides it in.
        imageUp.setTranslationY(mScrollUpHeight);

        UiUtils.show(imageUp);
    }

    // Reflects the last tab position event and is false until one arrives.
    public boolean isIsPageActive() {
        return mIsPageActive;
    }

    private boolean mIsPageActive;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout editor previews skip bus registration.
        if (isInEditMode()) {
            return;
        }
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // Releases the adapter's loader; the cast assumes the page lives in a FragmentActivity.
        if (mAdapter != null) {
            mAdapter.unload(((FragmentActivity) getContext()).getSupportLoaderManager());
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        // Views are bound first because the swipe module below is built around
        // mSwipeRefreshLayout; injection then fills the @Inject fields using that module.
        ButterKnife.bind(this);
        SwipeToRefreshModule simpleRefreshModule = new SwipeToRefreshModule(mSwipeRefreshLayout, this);
        ViewScope.viewScope(getContext()).module(simpleRefreshModule).inject(this);
    }

    // Replaces the adapter with a fresh one for the current tag and starts its load. A pending
    // restore observer is detached from the old adapter and attached to the new one, so the saved
    // position still applies after a rebuild.
    private void createCampaignListAdapter() {
        if (mAdapter != null && mAdapterDataObserver != null) {
            mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        }
        mAdapter = new CampaignListAdapter(getContext(), mFilterTag);
        mAdapter.load(((FragmentActivity) getContext()).getSupportLoaderManager());
        if (mAdapterDataObserver != null) {
            mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        }
    }

    // Returns false when there is no tab strip. Otherwise the refresh spinner's end offset becomes
    // one and a half tab heights; for example, a 48px tab gives 72px.
    private boolean initQuickScroll() {
        if (mTabViewLayout == null) {
            return false;
        }
        if (mScrollListener != null) {
            return true;
        }

        int toolbar_height = getResources().getDimensionPixelSize(R.dimen.tab_height);
        int toolbarQuickReturnOffset = toolbar_height*3/2;
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, toolbarQuickReturnOffset);
        return true;
    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture; asks for campaigns without forcing an update.
        mServiceHelper.requestCampaigns();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent e) {
        if (mAdapter == null) {
            return;
        }
        // Rebinds every item once a connection is back.
        mAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onLowMemoryEvent(BaseFragment.OnLowMemoryEvent e) {
        // Drops recycled views and disables the item view cache; the cache size stays 0 for the
        // life of the view.
        listCampaigns.getRecycledViewPool().clear();
        listCampaigns.setItemViewCacheSize(0);
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onRequestCampaignsError(RequestCampaignsError e) {
        // A failed request switches to the error view, reports the message and stops the refresh
        // indicator.
        setDisplayedChildId(R.id.error_view);
        ConnectionErrorHandler.show(getContext(), e.getMessage());

        refreshController.onStopRefresh();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onRequestCampaignsSuccess(RequestCampaignsSuccess e) {
        setDisplayedChildId(R.id.swipe_to_refresh);
        // Only a forced update rebuilds the adapter and brings the tab strip back into view.
        if (e.getMIsForceUpdate()) {
            createCampaignListAdapter();
            listCampaigns.setAdapter(mAdapter);
            showTabs();
        }
        refreshController.onStopRefresh();
    }

    @Subscribe
    public void onRequestReloadCampaignsEvent(RequestRemoveCampaignsItem e) {
        // Rebuilds the adapter so it reloads for the current tag.
        createCampaignListAdapter();
        listCampaigns.setAdapter(mAdapter);
    }

    @Subscribe
    public void onRequestNewCampaignsEvent(RequestNewCampaigns e) {
        mServiceHelper.requestCampaignsForceUpdate();
    }

    @Subscribe
    public void onRequestRefreshCampaigns(RequestRefreshCampaigns e) {
        // With an empty list, the refresh goes through the controller; with items present, it
        // requests campaigns directly.
        if (mAdapter.getItemCount() == 0) {
            refreshController.refresh();
        } else {
            onRefresh();
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent e) {
        // Retry events from another screen's context are ignored.
        if (e.isAnotherContext(getContext())) {
            return;
        }
        // Acts only while the error view is shown, switching back to the list before refreshing.
        if (getDisplayedChildId() == R.id.error_view) {
            setDisplayedChildId(R.id.swipe_to_refresh);
            refreshController.refresh();
        }
    }

    // Stores the state; it is applied only through the restore observer set up in initPage.
    public void onRestoreListInstanceState(Parcelable listInstanceState) {
        mSavedRestoreListState = listInstanceState;
    }

    public Parcelable onSaveListInstanceState() {
        // Returns null before the views are bound or a layout manager is set.
        if (listCampaigns != null && listCampaigns.getLayoutManager() != null) {
            return listCampaigns.getLayoutManager().onSaveInstanceState();
        }
        return null;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onTabPositionChangedEvent(CampaignsActivity.OnTabPositionChangedEvent e) {
        // The page counts as active only when its own tab index equals the selected one, and only
        // then is the tab strip shown.
        mIsPageActive = BaseTabActivity.Companion.getTabIndex(this) == e.get();
        if (!mIsPageActive) {
            return;
        }
        showTabs();
    }

    @Subscribe
    public void onTabReselected(MainActivity.OnTabReselected onAuthenticatedEvent) {
        if (TabFragments.CAMPAIGNS.equals(onAuthenticatedEvent.get())) {
            // Reselecting the campaigns tab scrolls to the top, as if the up button were pressed.
            onUpClickedEvent(null);
        }
    }

    @Subscribe
    public void onTimeEndEvent(CountDownLabel.TimeEndEvent e) {
        // Only countdowns tagged as campaign item labels force a reload.
        if ("CampaignItemView".equals(e.get())){
            mServiceHelper.requestCampaignsForceUpdate();
        }
    }

    @OnClick(R.id.image_up)
    public void onUpClicked() {
        // Posted instead of handled directly, so every attached page receives OnUpClickedEvent and
        // scrolls to its top.
        EventBus.post(new OnUpClickedEvent());
    }

    @Subscribe
    public void onUpClickedEvent(OnUpClickedEvent e) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listCampaigns.getLayoutManager();
        // Scrolls back by the current offset plus the view's height, which is always enough to
        // reach the top. For example, an offset of 3000 and a height of 800 scroll by -3800, and
        // the list stops at its first item.
        listCampaigns.smoothScrollBy(0, -listCampaigns.computeVerticalScrollOffset() - getHeight());
    }

    private void restoreListInstanceState() {
        // Applies the saved state once and clears it, so later data changes do not jump back.
        if (mSavedRestoreListState != null
                && listCampaigns != null
                && listCampaigns.getLayoutManager() != null) {
            listCampaigns.getLayoutManager().onRestoreInstanceState(mSavedRestoreListState);
            mSavedRestoreListState = null;
        }
    }

    private void showTabs() {
        // Animate tab layout showing
        if (mTabViewLayout != null && mTabViewLayout.getTranslationY() != 0) {
            ObjectAnimator transYAnim = ObjectAnimator.ofFloat(mTabViewLayout, "translationY", mTabViewLayout.getTranslationY(), 0);
            transYAnim.setDuration(100);
            transYAnim.start();
        }
    }

    public static class OnUpClickedEvent {
    }

    // One-shot observer: on the first data change it clears the pending reference, applies the
    // saved list state and unregisters itself. An IllegalStateException from unregistering is
    // recorded to Crashlytics instead of being thrown.
    public class OnRestoreInstanceStateObserver extends RecyclerView.AdapterDataObserver {
        private OnRestoreInstanceStateObserver() {
        }

        @Override
        public void onChanged() {
            mAdapterDataObserver = null;
            restoreListInstanceState();
            try {
                if (mAdapter != null) {
                    mAdapter.unregisterAdapterDataObserver(this);
                }

            } catch (IllegalStateException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
    }

    public class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The button is updated only when scrolling comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateScrollUpButton();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (isInEditMode()) {
                return;
            }
            recyclerView.computeVerticalScrollOffset();
            // Scroll deltas are passed on to the injected swipe-to-refresh listener.
            onScrollListener.onScrolled(recyclerView, dx, dy);
        }
    }


    // Slides the up button in when the first visible item is past SHOW_UP_POSITION and out
    // otherwise, cancelling the opposite slide first. A new slide starts only if the button is not
    // already at its target and the same slide is not already running. The cast works for both
    // layouts, as GridLayoutManager extends LinearLayoutManager.
    private void updateScrollUpButton() {
        int first = ((LinearLayoutManager) listCampaigns.getLayoutManager()).findFirstVisibleItemPosition();
        if (first > SHOW_UP_POSITION) {
            if (mScrollUpAnimationHide != null && mScrollUpAnimationHide.isRunning()) {
                mScrollUpAnimationHide.cancel();

            }
            if (imageUp.getTranslationY() != 0 && (mScrollUpAnimationShow == null || !mScrollUpAnimationShow.isRunning())) {
                mScrollUpAnimationShow = ObjectAnimator.ofFloat(imageUp, "translationY", imageUp.getTranslationY(), 0);
                mScrollUpAnimationShow.setDuration(SCROLL_UP_BTN_ANIM_DURATION);
                mScrollUpAnimationShow.start();
            }
        } else {
            if (mScrollUpAnimationShow != null && mScrollUpAnimationShow.isRunning()) {
                mScrollUpAnimationShow.cancel();
            }
            if (imageUp.getTranslationY() != mScrollUpHeight
                    && (mScrollUpAnimationHide == null || !mScrollUpAnimationHide.isRunning())) {
                mScrollUpAnimationHide = ObjectAnimator.ofFloat(imageUp, "translationY", imageUp.getTranslationY(), mScrollUpHeight);
                mScrollUpAnimationHide.setDuration(SCROLL_UP_BTN_ANIM_DURATION);
                mScrollUpAnimationHide.start();
            }
        }
    }

}
