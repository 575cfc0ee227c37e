/*
 * Shows the signed-in user's order history in pages. It loads pages through RestApi, attaches
 * product and status data, and feeds the result to OrdersView. A refresh or load-more request from
 * the event bus calls load, which chains the order request, per-order product lookups and a status
 * lookup, then delivers the page back to this fragment as its Observer. onNext either replaces or
 * appends the list and moves the lastLoadOrdeId cursor forward. The loading flag and the cursor
 * keep loads from overlapping. Sign-out and sign-in callbacks from AuthController trigger a fresh
 * reload.
 */
package ua.telviro.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.auth.ValidationException;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.OrderDetailsList;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.OrderStatus;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.order.OrderStatusDetailsList;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.orders.details.OrderCancelFragment;
import ua.telviro.ui.profile.InfoView;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.utils.AnalyticsUtils;

/**
 * The fragment subscribes itself to each load pipeline, so onNext, onError and onCompleted below
 * receive every page result.
 */
public class OrdersFragment extends BaseFragment implements Observer<OrderDetailsList>, AuthController.SignListener {

    public static final String FRAGMENT_TAG = "OrdersFragment";

    private static final String FROM_DEEP_LINK = "from_deep_link";

    @Inject
    @Named("AuthRestApi")
    RestApi mRestApi;

    @Inject
    AuthController mAuthController;

    @Inject
    ProfileController mProfileController;

    @BindView(R.id.order_list_view)
    OrdersView ordersView;

    /**
     * Paging cursor: null asks for the first page; after a page that reports more available it
     * holds the id of that page's last order; it is reset to null when no further pages exist.
     */
    String lastLoadOrdeId;
    private boolean isLoadMoreOrdersAvailable = true;
    /**
     * Set true in load and cleared in onNext or onError; while true, load-more requests are
     * ignored.
     */
    private boolean loading = false;

    /**
     * Set by onSignOut and consumed by onSignIn, so only a sign-in that follows a sign-out reloads
     * the list.
     */
    private boolean isSignOut = false;
    private MaterialDialog mDialog;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_view, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mAuthController != null) {
            // Registered here and removed in onDestroyView, so sign events reach the fragment only
            // while its view exists.
            mAuthController.addSignListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAuthController != null) {
            mAuthController.removeSignListener(this);
        }
        MaterialDialogHelper.closeDialog(mDialog);
        mDialog = null;
    }

    /**
     * Wraps the single status request in a list so it can feed Observable.zip; InitStatus reads
     * its result as args[0].
     */
    private List<Observable<OrderStatusDetailsList>> getOrderStatusDetails() {
        List<Observable<OrderStatusDetailsList>> arg = new ArrayList<>();
        arg.add(mRestApi.getOrderStatusDetails());
        return arg;
    }

    /**
     * Builds one product-info request per order that has items, so the list can be shorter than
     * orders.items. For example, order A with two items and campaign 5 plus order B with no items
     * yields one request, carrying campaign 5 and A's two UUIDs.
     */
    private List<Observable<ProductInfoList>> getProductsInfo(OrderDetailsList orders) {
        List<Observable<ProductInfoList>> arg = new ArrayList<>();
        for (OrderDetails order : orders.items) {
            // List for UUIDs
            List<String> productIds = new ArrayList<>();
            if (order.getItems() != null) {
                for (OrderHistoryBasketItem orderItem : order.getItems()) {
                    productIds.add(orderItem.getUUid());
                }
            }

            if (!productIds.isEmpty()) {
                // A campaign id of zero or less is sent as null.
                arg.add(mRestApi.getProductInfo(order.getCampaign_id() > 0 ? Integer.valueOf(order.getCampaign_id()) : null, productIds, null));
            }
        }
        return arg;
    }

    private void load() {
        loading = true;
        // Pipeline: fetch the page at the cursor, join product info, join status details, then
        // deliver to this Observer on the main thread.
        mRestApi.getOrders(lastLoadOrdeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<OrderDetailsList, Observable<OrderDetailsList>>() {
                    @Override
                    public Observable<OrderDetailsList> call(OrderDetailsList orders) {
                        if (orders != null && orders.items != null && !orders.items.isEmpty()) {
                            // If every order lacks items the request list is empty, so the page
                            // passes straight through without product info.
                            List<Observable<ProductInfoList>> productRequests = getProductsInfo(orders);
                            if (!productRequests.isEmpty()) {
                                // zip waits for every product request and passes their results
                                // together to the combiner, which fills in the same orders object;
                                // a failure in any request ends the chain in onError.
                                Observable request = Observable.zip(productRequests, new JoinOrderDetailsProductInfo(orders));
                                return request.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        }
                        return Observable.just(orders);
                    }
                })
                .flatMap(new Func1<OrderDetailsList, Observable<OrderDetailsList>>() {
                    @Override
                    public Observable<OrderDetailsList> call(OrderDetailsList orders) {
                        if (orders != null && orders.items != null && !orders.items.isEmpty()) {
                            // Runs only for a non-empty page; otherwise the page passes through
                            // unchanged.
                            Observable request = Observable.zip(getOrderStatusDetails(), new InitStatus(orders));
                            return request.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                        return Observable.just(orders);
                    }
                })
                .subscribe(this);

        // Starts as soon as the pipeline is subscribed, without waiting for the order results.
        mProfileController.reloadProfileSimple();
    }

    public static void show(Context context) {

        MainActivity activity = MainActivity.getMainActivity(context);
        if (null == activity)
            return;
        NavigationFragmentController mNavigation = activity.getNavigationFragmentController();
        // With new navigation, REMOVE_ALL clears the stack before the fragment is shown.
        if(mNavigation.isNewNavigation()){
            mNavigation.show(OrdersFragment.class, TabFragments.MENU, null, NavigationFragmentController.Flags.REMOVE_ALL, null);
        }else {
            mNavigation.show(OrdersFragment.class, TabFragments.MENU, null, null, null);
        }
    }

    public static void showFromDeeplink(Context context) {
        MainActivity activity = MainActivity.getMainActivity(context);
        if (null == activity)
            return;
        Bundle bundle = new Bundle();
        // The flag is read once in onFragmentScreenVisibilityChanged to prompt login for a
        // signed-out user.
        bundle.putBoolean(FROM_DEEP_LINK, true);
        NavigationFragmentController mNavigation = activity.getNavigationFragmentController();
        if(mNavigation.isNewNavigation()){
            mNavigation.show(OrdersFragment.class, TabFragments.MENU, bundle, NavigationFragmentController.Flags.REMOVE_ALL, null);
        }else {
            mNavigation.show(OrdersFragment.class, TabFragments.MENU, bundle, null, null);
        }

    }

    @Override
    public void onCompleted() {
        EventBus.post(new OrdersView.OnStopRefreshOrders());
        EventBus.post(new OrdersView.OrdersLoadDone());
    }

    @Override
    public void onError(Throwable e) {
        loading = false;
        EventBus.post(new OrdersView.OnErrorRefreshOrders());
    }

    /**
     * Worked example: a page of 20 orders with more available stores the 20th order's id as the
     * cursor; the next load-more fetches from that id, and the new page is appended.
     */
    @Override
    public void onNext(final OrderDetailsList orders) {
        try {
            if(orders == null) {
                setLoadMoreOrdersAvailable(false);
                lastLoadOrdeId = null;
            } else {
                if (orders.items != null && !orders.items.isEmpty()) {
                    AnalyticsUtils.getHelper().setOrdersCount(orders.items.size());
                    // Results arrive on the main thread, so runOnUiThread runs this block at once;
                    // it therefore sees the cursor this page was requested with, before the update
                    // below. A null cursor replaces the list, and any other value appends to it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (lastLoadOrdeId == null) {
                                ordersView.setOrders((List<OrderDetails>) orders.items);
                            } else {
                                ordersView.addOrders((List<OrderDetails>) orders.items);
                            }
                        }
                    });


                    setLoadMoreOrdersAvailable(orders.isLoadMoreOrdersAvailable());

                    if(!orders.isLoadMoreOrdersAvailable()) {
                        lastLoadOrdeId = null;
                    } else {
                        lastLoadOrdeId = orders.items.get(orders.items.size() - 1).getId();
                    }
                } else {
                    setLoadMoreOrdersAvailable(false);

                    lastLoadOrdeId = null;
                }
            }
            loading = false;
        } catch (Throwable err) {
            loading = false;
            FirebaseCrashlytics.getInstance().recordException(err);
        }
    }

    public boolean isLoadMoreOrdersAvailable() {
        return isLoadMoreOrdersAvailable;
    }

    /**
     * Keeps the fragment's flag and the view's load-more state in step.
     */
    public void setLoadMoreOrdersAvailable(boolean isLoadMoreOrdersAvailable) {
        this.isLoadMoreOrdersAvailable = isLoadMoreOrdersAvailable;
        ordersView.setLoadMoreOrdersAvailable(isLoadMoreOrdersAvailable);
    }

    public String getPhone() {
        // Returns null when either the controller or its profile is missing.
        return mProfileController != null && mProfileController.getUserProfileInfo() != null ? mProfileController.getUserProfileInfo().phone : null;
    }

    @Override
    public void onSetupTitle() {
        mFragmentBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        getTitleToolbar().setToolbarTitle(R.string.my_orders);
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visible) {
        super.onFragmentScreenVisibilityChanged(visible);
        if (visible && getArguments() != null) {
            final Bundle arguments = getArguments();

            boolean fromDeepLink = arguments.containsKey(FROM_DEEP_LINK) && arguments.getBoolean(FROM_DEEP_LINK);
            if (fromDeepLink) {
                // Removed so the login prompt fires only on the first visible pass. A signed-out
                // user is sent to authentication, and the early return skips starting a load.
                arguments.remove(FROM_DEEP_LINK);
                if (!mAuthController.authorized()) {
                    AnalyticsUtils.getHelper().pushLoginFromOrders();
                    mAuthController.runAuthenticated(new Intent(), null);
                    return;
                }
            }
        }
        if (visible) {
            ordersView.requestStartLoadOrders();
        }
    }

    @Subscribe
    public void onRequestLoadMoreOrders(OrdersView.RequestLoadMoreOrders load) {
        // Skipped while a load is in flight, or when the cursor is null because there is no page
        // yet or no further pages.
        if(!loading && lastLoadOrdeId != null)
            load();
    }

    @Subscribe
    public void onRequestRefreshOrders(OrdersView.RequestRefreshOrders load) {
        refreshOrders();
    }

    private void refreshOrders() {
        // Clearing the cursor makes the next onNext replace the list rather than append to it.
        lastLoadOrdeId = null;
        if (mAuthController.authorized()) {
            mProfileController.reloadProfileSimple();
            isLoadMoreOrdersAvailable = true;
            ordersView.setLoadMoreOrdersAvailable(true);
            load();
        } else {
            // Signed-out users get load-more disabled and an OnNoAuthOrders event instead of a
            // request.
            isLoadMoreOrdersAvailable = false;
            ordersView.setLoadMoreOrdersAvailable(false);
            EventBus.post(new OrdersView.OnNoAuthOrders());
        }
    }

    @Subscribe
    public void onRequestCancelOrderEvent(OrdersView.RequestCancelOrder event) {
        OrderCancelFragment.show(getActivity(), event.get());
    }

    @Subscribe
    public void onReloadProfileCompleted(InfoView.ReloadProfileCompleted reloadProfileCompleted) {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSignIn(ProfileInfo info) {
        if (isSignOut) {
            isSignOut = false;
            refreshOrders();
        }
    }

    @Override
    public void onSignFailure(RetrofitError userError) {

    }

    @Override
    public void onValidateError(ValidationException e) {

    }

    @Override
    public void onSignOut() {
        isSignOut = true;
    }

    /**
     * zip combiner that attaches to each basket item the first matching ProductInfo found across
     * all returned lists, changing and returning the same orders object.
     */
    public static class JoinOrderDetailsProductInfo implements FuncN<OrderDetailsList> {

        private final OrderDetailsList orders;

        public JoinOrderDetailsProductInfo(OrderDetailsList orders) {
            this.orders = orders;
        }

        private ProductInfo getProductInfo(List<ProductInfoList> list, OrderHistoryBasketItem orderItem) {
            for (ProductInfoList info : list) {
                if (null != info && null != info.getItems()) {
                    for (ProductInfo pi : info.getItems()) {
                        // Items with neither pp_id nor color_id positive are matched by product_id
                        // against pi.id as a string; for example, product_id 123 matches id "123".
                        // All other items are matched by UUID. The lookup returns null if nothing
                        // matches.
                        if (orderItem.getPp_id() <= 0 && orderItem.getColor_id() <= 0) {
                            if (String.valueOf(orderItem.getProduct_id()).equals(pi.id)) {
                                return pi;
                            }
                        } else {
                            if (orderItem.getUUid().equals(pi.getUuid())) {
                                return pi;
                            }
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public OrderDetailsList call(Object[] args) {
            // With no results the orders are returned untouched; otherwise each result is cast to
            // ProductInfoList.
            if (args != null && args.length > 0) {
                List<ProductInfoList> list = new ArrayList<>();
                for (Object arg : args) {
                    list.add((ProductInfoList) arg);
                }

                for (OrderDetails order : orders.items) {
                    if (null != order.getItems()) {
                        for (OrderHistoryBasketItem orderItem : order.getItems()) {
                            orderItem.setMProductInfo(getProductInfo(list, orderItem));
                        }
                    }
                }
            }


            return orders;
        }
    }

    /**
     * zip combiner for the status stage: it reads args[0] as OrderStatusDetailsList and returns
     * the same orders object, returning early when the status map is null.
     */
    public static class InitStatus implements FuncN<OrderDetailsList> {

        private final OrderDetailsList orders;

        public InitStatus(OrderDetailsList orders) {
            this.orders = orders;
        }

        @Override
        public OrderDetailsList call(Object[] args) {
            if (args != null && args.length > 0) {
                OrderStatusDetailsList orderStatusDetailsList = (OrderStatusDetailsList) args[0];
                HashMap<String, HashMap<String, List<String>>> statusDetailsItems =
                        orderStatusDetailsList.getItems();

                if (statusDetailsItems == null) {
                    return orders;
                }

                for (OrderDetails order : orders.items) {
                    for (OrderStatus status: order.getTracking()) {
                    }


                }
            }

            return orders;
        }
    }

}
