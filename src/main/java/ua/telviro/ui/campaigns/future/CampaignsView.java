/*
 * Screen of upcoming campaigns, built on a view animator that switches between the
 * swipe-to-refresh list and an error view. onFinishInflate binds the views, injects the refresh
 * controller and scroll listener, and creates the list adapter, so the other methods depend on it
 * having run. While the view is attached to a window it receives bus events: error events show the
 * error child and stop the refresh, start requests either trigger the controller or post a refresh
 * request, and campaign countdown ends refresh the list. setCampaigns feeds data in, and a
 * scroll-up button slides in or out whenever scrolling stops.
 */
package ua.telviro.ui.campaigns.future;

import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingLeftInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.facilities.EventBus;
import ua.telviro.service.events.RequestCampaignsError;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.ErrorView;

public class CampaignsView extends BetterViewAnimator implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * The first visible position is compared against this threshold, so position 6 shows the
     * button and position 5 hides it.
     */
    public static final float SHOW_UP_POSITION = 5.f;
    private static final int SCROLL_UP_BTN_ANIM_DURATION = 200;

    @Inject
    SimpleRefreshModule.RefreshController refreshController;

    @Inject
    @SwipeToRefreshModule.ForSwipe
    AbsListView.OnScrollListener onScrollListener;

    @BindView(R.id.list_campaign)
    DynamicListView listCampaigns;

    @BindView(R.id.image_up)
    View imageUp;

    private CampaignListAdapter mAdapter;
    private AnimationAdapter  mAnimAdapter;
    /**
     * Show and hide use separate animators so that either one can cancel the other when the
     * direction reverses partway through.
     */
    private ObjectAnimator mScrollUpAnimationHide;
    private ObjectAnimator mScrollUpAnimationShow;
    /**
     * Pixel offset at which the button rests off screen; 0 is its visible position.
     */
    private int mScrollUpHeight;

    public CampaignsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Each animation starts from the current translation, so a half-finished slide continues from
     * where it stopped. No new animator is created while one in the same direction is still
     * running or when the button already sits at its target.
     */
    private void updateScrollUpButton() {
        if (listCampaigns.getFirstVisiblePosition() > SHOW_UP_POSITION) {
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
            if (imageUp.getTranslationY() != mScrollUpHeight && (mScrollUpAnimationHide == null || !mScrollUpAnimationHide.isRunning())) {
                mScrollUpAnimationHide = ObjectAnimator.ofFloat(imageUp, "translationY", imageUp.getTranslationY(), mScrollUpHeight);
                mScrollUpAnimationHide.setDuration(SCROLL_UP_BTN_ANIM_DURATION);
                mScrollUpAnimationHide.start();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment and undone on detach, so bus events reach the view
        // only while it is on screen.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Subscribe
    public void onErrorRefreshFutureCampaigns(OnErrorRefreshFutureCampaigns event){
        setDisplayedChildId(R.id.error_view);
        ConnectionErrorHandler.show(getContext(), null);
        refreshController.onStopRefresh();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the method returns before binding and injection, which leaves the
        // injected fields null; onScroll checks edit mode for the same reason.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);

        // The module is given the swipe layout found by id and this view as its refresh listener,
        // and the scoped graph then injects the fields marked with Inject.
        ViewScope.viewScope(getContext())
                .module(new SwipeToRefreshModule(((SwipeRefreshLayout) findViewById(R.id.swipe_to_refresh)), this))
                .inject(this);

        mAdapter = new CampaignListAdapter(getContext());

        // The view is its own scroll listener: it forwards onScroll to the injected listener and
        // handles scroll state changes itself.
        listCampaigns.setOnScrollListener(this);
        //set start coordinate out of screen
        mScrollUpHeight = getContext().getResources().getDimensionPixelSize(R.dimen.campaign_scroll_up_hide_transition);
        // The button starts at the hidden offset, so it stays out of sight until the list is
        // scrolled past the threshold.
        imageUp.setTranslationY(mScrollUpHeight);
    }

    @Override
    public void onRefresh() {
        EventBus.post(new FutureCampaignsActivity.RequestRefreshFutureCampaigns());
    }

    @Subscribe
    public void onRequestCampaignsError(RequestCampaignsError event){
        setDisplayedChildId(R.id.error_view);
        ConnectionErrorHandler.show(getContext(), null);
        refreshController.onStopRefresh();
    }

    @Subscribe
    public void onRequestStartRefreshFutureCampaigns(RequestStartRefreshFutureCampaigns event) {
        // When the list has no items the refresh goes through the controller; otherwise the view
        // posts the refresh request directly.
        if (mAdapter.isEmpty()) {
            refreshController.refresh();
        } else {
            onRefresh();
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Retry events coming from another context are ignored, so only this screen's own error
        // view switches back to the list.
        if (!event.isAnotherContext(getContext())) {
            setDisplayedChildId(R.id.swipe_to_refresh);
            refreshController.refresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isInEditMode()){
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is handled, so the button is updated once each time scrolling stops
        // rather than on every scroll callback.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                updateScrollUpButton();
                break;
        }
    }

    @Subscribe
    public void onStopRefreshFutureCampaigns(OnStopRefreshFutureCampaigns event){
        refreshController.onStopRefresh();
    }

    @Subscribe
    public void onTimeEndEvent(CountDownLabel.TimeEndEvent event) {
        // Countdown events carrying anything other than a Campaign are ignored.
        if (event.get() instanceof Campaign){
            refreshController.refresh();
        }
    }

    @OnClick(R.id.image_up)
    void onUpClicked() {
        listCampaigns.smoothScrollToPosition(0, 0);
    }

    public void setCampaigns(List<Campaign> campaignList, final int oldCount, int newCount) {
           // The data is always replaced in the existing adapter. The animation wrapper is rebuilt
           // only when the count changed or the list has no adapter yet. For example, going from 3
           // to 5 items swings in from the left and from 5 to 3 from the right. A first call with
           // equal counts takes the right-swing branch, and equal counts with an adapter already
           // set keep the current wrapper.
           mAdapter.replaceWith(campaignList);
        if (oldCount != newCount || listCampaigns.getAdapter() == null) {
            if (oldCount < newCount) {
                mAnimAdapter = new SwingLeftInAnimationAdapter(mAdapter);
            } else {
                mAnimAdapter = new SwingRightInAnimationAdapter(mAdapter);
            }
            mAnimAdapter.setAbsListView(listCampaigns);
            listCampaigns.setAdapter(mAnimAdapter);
        }
    }

    /**
     * These empty classes act as bus event types; subscribers above match on the type alone.
     */
    public static class OnErrorRefreshFutureCampaigns {}
    public static class OnStopRefreshFutureCampaigns {}
    public static class RequestStartRefreshFutureCampaigns {}

}
