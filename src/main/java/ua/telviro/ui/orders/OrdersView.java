/*
 * Shows the user's orders in an animated list with pull-to-refresh, a load-more footer, an empty
 * state and a scroll-to-top button. After inflation it binds views, injects dependencies through
 * the view-scoped graph and wraps OrderListAdapter in a swing-in animation adapter. It talks to
 * the loading side only through the event bus: it posts refresh and load-more requests, and it
 * receives stop, error, no-auth and load-done events while attached to a window. Callers fill the
 * list through setOrders and addOrders. onScroll drives both the footer and the up button and is
 * then forwarded to the injected swipe listener.
 */
package ua.telviro.ui.orders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.utils.AnalyticsUtils;

/**
 * Switches between its list child (swipe_to_refresh) and error_view through setDisplayedChildId,
 * and acts as its own list scroll listener and swipe refresh listener.
 */
public class OrdersView extends BetterViewAnimator implements AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    private static final int SCROLL_UP_BTN_ANIM_DURATION = 200;
    public static final int DELAY_HIDE_COUNT_DOWN = 1000;
    /**
     * Compared with the first visible row index, so the up button appears once that index is 6 or
     * more.
     */
    public static final float SHOW_UP_POSITION = 5;
    private OrderListAdapter mAdapter;

    @BindView(R.id.list_orders)
    DynamicListView listOrders;

    @BindView(R.id.image_up)
    View imageUp;

    /**
     * Starts true and is changed only through setLoadMoreOrdersAvailable; it gates both adding the
     * footer and posting load-more requests.
     */
    private boolean isLoadMoreOrdersAvailable = true;

    @Inject
    AuthController mAuthController;

    private ObjectAnimator mScrollUpAnimationHide;
    private ObjectAnimator mScrollUpAnimationShow;

    /**
     * Pixel offset that hides the up button; a translationY of 0 means it is fully shown.
     */
    private int mScrollUpHeight;
    private AnimationAdapter mAnimAdapter;

    public OrdersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.image_up)
    public void onUpClicked() {
        listOrders.smoothScrollToPosition(0, 0);
    }

    private View mLoadingFooter;

    @Inject @SwipeToRefreshModule.ForSwipe
    AbsListView.OnScrollListener onScrollListener;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_orders_layout)
    View mEmptyOrdersLayout;

    @BindView(R.id.empty_orders_content)
    View mEmptyOrdersContent;

    @BindView(R.id.empty_orders_label)
    TextView mEmptyTextLabel;

    @BindView(R.id.empty_orders_description)
    TextView mEmptyTextDescription;

    @BindView(R.id.empty_orders_goto_button)
    TextView mTextGoto;

    @Inject
    SimpleRefreshModule.RefreshController refreshController;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Lets the layout preview render without binding views or building the injection graph.
        if(isInEditMode()) return;
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because SwipeToRefreshModule is built with
        // mSwipeRefreshLayout, which is still null before binding.
        ViewScope.viewScope(getContext())
                .module(new SwipeToRefreshModule(mSwipeRefreshLayout, this))
                .inject(this);

        this.mAdapter = new OrderListAdapter(getContext());

        LayoutInflater  inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once with no parent and then added and removed as the footer as often as
        // needed.
        this.mLoadingFooter = inflater.inflate(R.layout.item_loading_order_list, null);

        mAnimAdapter = new SwingRightInAnimationAdapter(mAdapter);

        // The animation adapter is given the list before it becomes the list's adapter, so it can
        // animate rows as they appear.
        mAnimAdapter.setAbsListView(listOrders);
        listOrders.setAdapter(mAnimAdapter);

        listOrders.setOnScrollListener(this);

        mScrollUpHeight = getContext().getResources().getDimensionPixelSize(R.dimen.campaign_scroll_up_hide_transition);
        // The button starts pushed down by mScrollUpHeight, which makes it hidden.
        imageUp.setTranslationY(mScrollUpHeight);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(isInEditMode()) return;
        // Registered only while attached; the matching unregister in onDetachedFromWindow stops a
        // detached view from handling events.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.unregister(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if(isInEditMode()) return;

        // The footer is added only if more pages may exist, no footer is present yet, and the list
        // overflows the screen. For example, 20 rows with 8 visible adds it, while 5 rows all
        // visible does not, so a short list shows no spinner.
        if(isLoadMoreOrdersAvailable &&
                listOrders.getFooterViewsCount()==0 // not a loading yet
                && totalItemCount>visibleItemCount) {
            // Passing false makes the footer row not selectable.
            listOrders.addFooterView(mLoadingFooter, null, false);
        }

        updateScrollUpButton();

        onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Loads more only once scrolling stops on the last row. With 20 orders plus the footer,
        // getCount is 21, so a last visible position of 20 gives 21 == 21 and matches.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && listOrders.getFooterViewsCount()>0
                && isLoadMoreOrdersAvailable
                && listOrders.getLastVisiblePosition() + 1 == listOrders.getCount()
                ) {
            // While a refresh is running, the footer is dropped instead of asking for another
            // page.
            if(mSwipeRefreshLayout.isRefreshing()) {
                removeFooterView();
            }
            else {
                EventBus.post(new RequestLoadMoreOrders());
            }
        }
    }

    private void removeFooterView() {
        // ListView wraps its adapter in HeaderViewListAdapter once a footer is added, so without
        // that wrapper there is no footer to remove.
        if (listOrders.getFooterViewsCount() != 0 && listOrders.getAdapter() instanceof HeaderViewListAdapter) {
            listOrders.removeFooterView(mLoadingFooter);
        }
    }

    @OnClick(R.id.empty_orders_goto_button)
    public void onEmptyOrdersClicked() {
        // disable when refresh in progress
        if(!mSwipeRefreshLayout.isRefreshing()) {
            // A signed-out user starts the login flow and is logged for analytics; a signed-in
            // user is sent back through the activity's back navigation.
            if(!mAuthController.authorized()) {
                AnalyticsUtils.getHelper().pushLoginFromOrders();
                mAuthController.runAuthenticated(new Intent(), null);
            }
            else {
                MainActivity.getMainActivity(getContext()).onBackPressed();
            }
        }
    }

    private void updateScrollUpButton() {

        if (listOrders.getFirstVisiblePosition() > SHOW_UP_POSITION) {

            if (mScrollUpAnimationHide!=null &&
                    mScrollUpAnimationHide.isRunning()) {
                // The opposite animation is cancelled first so two animators do not drive
                // translationY at once.
                mScrollUpAnimationHide.cancel();
            }

            if (imageUp.getTranslationY() != 0) {
                // A new animator starts from the current translation, so a cancelled hide turns
                // back from its midpoint over 200 ms; a running show is left alone.
                if (mScrollUpAnimationShow == null || !mScrollUpAnimationShow.isRunning()) {
                    mScrollUpAnimationShow = ObjectAnimator.ofFloat(imageUp, "translationY",
                            imageUp.getTranslationY(), 0);
                    mScrollUpAnimationShow.setDuration(SCROLL_UP_BTN_ANIM_DURATION);
                    mScrollUpAnimationShow.start();
                }
            }

        } else {

            if (mScrollUpAnimationShow != null &&
                    mScrollUpAnimationShow.isRunning()) {
                mScrollUpAnimationShow.cancel();
            }

            if (imageUp.getTranslationY() != mScrollUpHeight) {
                // This mirrors the show branch, moving the button toward mScrollUpHeight.
                if (mScrollUpAnimationHide == null || !mScrollUpAnimationHide.isRunning()) {

                    mScrollUpAnimationHide = ObjectAnimator.ofFloat(imageUp, "translationY",
                            imageUp.getTranslationY(), mScrollUpHeight);
                    mScrollUpAnimationHide.setDuration(SCROLL_UP_BTN_ANIM_DURATION);
                    mScrollUpAnimationHide.start();
                }
            }

        }
    }

    @Subscribe
    public void onRequestStartRefreshOrders(RequestStartRefreshOrders e) {
        // An empty list goes through refreshController.refresh(), while a list that has rows posts
        // the refresh request directly through onRefresh.
        if (mAdapter.isEmpty()) {
            refreshController.refresh();
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Also called by SwipeRefreshLayout on a pull, since this view was passed to
        // SwipeToRefreshModule as its listener.
        EventBus.post(new RequestRefreshOrders());
    }

    public void addOrders(List<OrderDetails> orders) {
        mAdapter.appendLoaded(orders);
    }

    @Subscribe
    public void onErrorRefreshOrders(OnErrorRefreshOrders e) {
        // Shows the error child and the connection error, then stops the refresh indicator.
        setDisplayedChildId(R.id.error_view);
        ConnectionErrorHandler.show(getContext(), null);
        refreshController.onStopRefresh();
    }

    @Subscribe
    public void onStopRefreshOrders(OnStopRefreshOrders e) {
        refreshController.onStopRefresh();

        // Returns to the top of the list and drops the footer after a refresh ends.
        listOrders.setSelection(0);
        listOrders.scrollTo(0, 0);
        removeFooterView();

        // The empty-state button leads back to the campaign for a signed-in user and to login
        // otherwise; the description shows only when signed out.
        mTextGoto.setText(mAuthController.authorized() ? R.string.basket_back_to_campaign : R.string.basket_to_auth);
        UiUtils.setVisible(!mAuthController.authorized(),
                mEmptyTextDescription);

        UiUtils.show(mEmptyOrdersContent);
        // The empty layout is shown by the list only when the adapter has no rows.
        listOrders.setEmptyView(mEmptyOrdersLayout);
    }

    @Subscribe
    public void onNoAuthOrders(OnNoAuthOrders e) {
        refreshController.onStopRefresh();

        removeFooterView();
        // Clears the shown orders through setOrders with null, then sets the empty state for a
        // signed-out user.
        setOrders(null);

        mTextGoto.setText(R.string.basket_to_auth);
        UiUtils.show(mEmptyTextDescription);

        UiUtils.show(mEmptyOrdersContent);
        listOrders.setEmptyView(mEmptyOrdersLayout);
    }

    @Subscribe
    public void onOrdersLoadDone(OrdersLoadDone e) {
        removeFooterView();
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent e) {
        // The bus is shared, so retry clicks from another context are ignored.
        if (e.isAnotherContext(getContext()))
            return;

        // Switches back from the error child to the list before refreshing.
        setDisplayedChildId(R.id.swipe_to_refresh);
        refreshController.refresh();
    }

    public void requestStartLoadOrders() {
        // A signed-in user who already has orders keeps the current list; otherwise a refresh
        // starts.
        if(!mAuthController.authorized() || mAdapter.isEmpty())
            refreshController.refresh();
    }

    public void setLoadMoreOrdersAvailable(boolean isLoadMoreOrdersAvailable) {
        this.isLoadMoreOrdersAvailable = isLoadMoreOrdersAvailable;
    }

    public void setOrders(List<OrderDetails> orderDetailsList) {
        mAdapter.replaceWith(orderDetailsList);
    }

    /**
     * These empty types are matched by class on the bus. OnErrorRefreshOrders,
     * OnStopRefreshOrders, OnNoAuthOrders, OrdersLoadDone and RequestStartRefreshOrders are
     * handled here, and RequestRefreshOrders and RequestLoadMoreOrders are posted here.
     */
    public static class OnErrorRefreshOrders {
    }

    public static class OnStopRefreshOrders {
    }

    public static class OnNoAuthOrders {
    }

    public static class RequestRefreshOrders {
    }

    public static class RequestStartRefreshOrders {
    }

    public static class RequestLoadMoreOrders {
    }

    public static class OrdersLoadDone {
    }

    /**
     * Carries the id of the order to cancel as its payload.
     */
    public static class RequestCancelOrder extends EventBus.Event<String> {
        public RequestCancelOrder(String orderId) {
            super(orderId);
        }
    }
}
