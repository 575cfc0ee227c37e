/*
 * Shows a list of orders page by page and lets the user cancel one. load() fetches a page after
 * the lastLoadOrderDate cursor, attaches product info to each basket item, zips in order status
 * details and delivers the page to this activity, which is its Observer. onNext replaces or
 * appends the list in OrdersView and advances the cursor. OrdersView reaches back through EventBus
 * events for refresh, load-more and cancel, handled by the @Subscribe methods, which share the
 * cursor and the load-more flag with onNext. The profile is fetched once to decide whether the QR
 * menu item is shown.
 */
package ua.telviro.ui.orders;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.OrderCancelRequest;
import ua.telviro.data.rest.entities.api2.OrderCancelResult;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.OrderDetailsList;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.OrderStatus;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.order.OrderStatusDetailsList;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.MKToast;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.AnalyticsUtils;

public class OrdersActivity extends BaseActivity implements Observer<OrderDetailsList> {

    /**
     * Filled by OrdersActivity$$InjectAdapter from the binding qualified as AuthRestApi.
     */
    @Inject @Named("AuthRestApi") RestApi mRestApi;
    @Inject TitleView titleView;
    @BindView(R.id.order_list_view)
    OrdersView ordersView;
    /**
     * Paging cursor holding the creation date of the last order received. Null means the next
     * result is the first page and replaces the list; non-null means the next result is appended.
     */
    String lastLoadOrderDate;

    private ProfileInfo mProfileInfo;
    /**
     * Set from each page's server flag in onNext and reset to true by refreshOrders.
     */
    private boolean isLoadMoreOrdersAvailable = true;

    /**
     * The cancel-confirmation dialog currently open, if any; it is replaced on each cancel
     * request.
     */
    private MaterialDialog mDialog;
    private Menu mMenu;

    /**
     * Sends the cancel request off the main thread and posts RequestStartRefreshOrders at once.
     * The list reload comes later, from RequestCancelOrderObserver.onCompleted.
     */
    private void cancelOrder(final String orderId) {
        mRestApi.cancelOrder(new OrderCancelRequest(orderId, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCancelOrderObserver(getApplication()));
        EventBus.post(new OrdersView.RequestStartRefreshOrders());
    }

    /**
     * Reports the cancel result as toasts. Being static, it holds only the Application and not the
     * activity, so the pending request keeps no reference to this activity.
     */
    private static class RequestCancelOrderObserver implements Observer<OrderCancelResult> {

        private Application mApplication;

        public RequestCancelOrderObserver(Application application) {
            mApplication = application;
        }

        @Override
        public void onCompleted() {
            // Posts RequestRefreshOrders, which onRequestRefreshOrders turns into a full reload.
            // Rx calls onCompleted only after success, so a failed cancel shows the error toast
            // and triggers no reload.
            EventBus.post(new OrdersView.RequestRefreshOrders());
        }

        @Override
        public void onError(Throwable e) {
            MKToast.show(mApplication, R.string.cancel_order_error);
        }

        @Override
        public void onNext(OrderCancelResult cancelOrder) {
            // Only a result of "ok", in any letter case, counts as success; any other value, null
            // included, shows the not-success toast.
            if ("ok".equalsIgnoreCase(cancelOrder.result)) {
                MKToast.show(mApplication, R.string.cancel_order_success);
            } else {
                MKToast.show(mApplication, R.string.cancel_order_not_success);
            }
        }
    }

    /**
     * Wraps the single status-details request in a list because Observable.zip takes an Iterable.
     * InitStatus therefore finds its result at index 0.
     */
    private List<Observable<OrderStatusDetailsList>> getOrderStatusDetails(){
        List<Observable<OrderStatusDetailsList>> orderStatusDetails = new ArrayList<Observable<OrderStatusDetailsList>>();

        orderStatusDetails.add(mRestApi.getOrderStatusDetails());

        return orderStatusDetails;
    }

    /**
     * Builds one product-info request per order that has at least one basket item, using that
     * order's campaign id and its product ids. Returns null when the page or its items are null.
     * Example: three orders with 2, 0 and 1 items give two requests, the first with two ids.
     */
    private List<Observable<ProductInfoList>> getProductsInfo(OrderDetailsList orderDetails) {
        List<Observable<ProductInfoList>> productsInfo = null;
        if (orderDetails != null && orderDetails.items != null) {
            productsInfo = new ArrayList<Observable<ProductInfoList>>();
            for (OrderDetails details : orderDetails.items) {
                List<String> productIds = new ArrayList<String>();
                if (details.getItems() != null) {
                    for (OrderHistoryBasketItem item : details.getItems()) {
                        // Appending "" converts the product id to the string form the request
                        // takes.
                        productIds.add(item.getProduct_id() + "");
                    }
                }
                if (!productIds.isEmpty()) {
                    productsInfo.add(mRestApi.getProductInfo(details.getCampaign_id(), productIds, null));
                }
            }
        }
        return productsInfo;
    }

    /**
     * Fetches one page after lastLoadOrderDate and runs it through two joining steps before
     * onNext. Each step passes the page on unchanged when there is nothing to join, so a page
     * without items still reaches onNext.
     */
    private void load() {
        mRestApi.getOrders(lastLoadOrderDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<OrderDetailsList, Observable<OrderDetailsList>>() {
                    @Override
                    public Observable<OrderDetailsList> call(OrderDetailsList orders) {
                        List<Observable<ProductInfoList>> productsInfo = getProductsInfo(orders);
                        if (productsInfo == null || productsInfo.isEmpty()) {
                            return Observable.just(orders);
                        }
                        // zip waits for every product request and passes their results, in request
                        // order, to JoinOrderDetailsProductInfo, which fills in this same page
                        // object. If any request fails, the whole page fails and onError runs.
                        return Observable.zip(productsInfo, new JoinOrderDetailsProductInfo(orders))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .flatMap(new Func1<OrderDetailsList, Observable<OrderDetailsList>>() {
                    @Override
                    public Observable<OrderDetailsList> call(OrderDetailsList orders) {
                        if (orders == null || orders.items == null) {
                            return Observable.just(orders);
                        }
                        // Joins the single status-details response into the page, then moves back
                        // to the main thread before onNext.
                        return Observable.zip(getOrderStatusDetails(), new InitStatus(orders))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(this);
    }

    /**
     * Clearing the cursor makes the next onNext replace the list instead of appending to it.
     */
    private void refreshOrders() {
        lastLoadOrderDate = null;
        isLoadMoreOrdersAvailable = true;
        load();
        refreshProfileInfo();
    }

    private void refreshProfileInfo() {
        // The profile is requested only while none is cached. Once mProfileInfo is set, later
        // refreshes make no profile request.
        if (mProfileInfo == null) {
            mRestApi.getProfileInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProfileInfo>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ProfileInfo profileInfo) {
                            mProfileInfo = profileInfo;
                            updateMenu();
                            // Invalidating both the framework and the support menus makes
                            // onPrepareOptionsMenu run again, which calls updateMenu.
                            invalidateOptionsMenu();
                            supportInvalidateOptionsMenu();
                        }
                    });
        }
    }

    public static void start(final Context context) {
        final Intent intent = new Intent(context, OrdersActivity.class);
        context.startActivity(intent);
    }

    private void updateMenu() {
        // Only ever shows the QR item, once a non-empty phone is known; it does nothing while
        // mMenu is null.
        if (mMenu != null && !TextUtils.isEmpty(getPhone())) {
            mMenu.findItem(R.id.action_qr).setVisible(true);
        }
    }

    /**
     * Builds this activity's object graph from its {@link ActivityScope}.
     */
    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    /**
     * Null until the profile request has returned.
     */
    public String getPhone() {
        return (mProfileInfo != null) ? mProfileInfo.phone : null;
    }

    public boolean isLoadMoreOrdersAvailable() {
        return isLoadMoreOrdersAvailable;
    }

    @Override
    public void onCompleted() {
        // Runs after the page has passed through onNext and posts the stop-refresh and load-done
        // events for OrdersView.
        EventBus.post(new OrdersView.OnStopRefreshOrders());
        EventBus.post(new OrdersView.OrdersLoadDone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_view);
        // Must follow setContentView, because binding looks up order_list_view in the inflated
        // layout and fails if it is missing.
        ButterKnife.bind(this);
        titleView.setTitle(R.string.my_orders);
        titleView.setShowIcon(true);
        titleView.setShowUp(true);
    }

    @Override
    public void onError(Throwable e) {
        // Failures anywhere in the request chain end here, product-info and status requests
        // included; onCompleted is then not called.
        EventBus.post(new OrdersView.OnErrorRefreshOrders());
    }

    @Override
    public void onNext(final OrderDetailsList orders) {
        // Exceptions while applying the page are recorded to Crashlytics instead of propagating,
        // so they do not become onError.
        try {
            if (orders != null && orders.items != null && !orders.items.isEmpty()) {
                AnalyticsUtils.getHelper().setOrdersCount(orders.items.size());
                // onNext already runs on the main thread, so runOnUiThread executes this Runnable
                // at once, before the cursor is advanced below. That order lets the
                // lastLoadOrderDate check pick replace for the first page and append for later
                // ones.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lastLoadOrderDate == null) {
                            ordersView.setOrders((List<OrderDetails>) orders.items);
                        } else {
                            ordersView.addOrders((List<OrderDetails>) orders.items);

                        }
                    }
                });
                // Advances the cursor to the last order's creation date. Example: a page of 20
                // orders ending at date D sets the cursor to D. If the server reports no more
                // pages, the cursor is cleared and load-more requests are ignored.
                lastLoadOrderDate = orders.items.get(orders.items.size() - 1).getCreated_at();
                setLoadMoreOrdersAvailable(orders.isLoadMoreOrdersAvailable());
                if (!orders.isLoadMoreOrdersAvailable()) {
                    lastLoadOrderDate = null;
                }
            } else {
                // An empty or missing page ends paging and leaves the list on screen as it was.
                setLoadMoreOrdersAvailable(false);
                lastLoadOrderDate = null;
            }
        } catch (Throwable t) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Re-applies QR visibility each time the menu is prepared, including after the profile
        // arrives.
        updateMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Subscribe public void onRequestCancelOrderEvent(OrdersView.RequestCancelOrder requestCancelOrder) {
        // Cancelling the previous dialog fires its cancel listener, which posts
        // RequestStartRefreshOrders, before the new dialog opens.
        if (mDialog != null) {
            mDialog.cancel();
        }
        final String orderId = requestCancelOrder.get();

        // Cancelling the dialog posts RequestStartRefreshOrders. The buttons below close it with
        // dismiss, which does not run this cancel listener.
        mDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_mk_style, false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        EventBus.post(new OrdersView.RequestStartRefreshOrders());
                    }
                })
                .show();

        // Confirm starts the cancel request for the order id captured above, then closes the
        // dialog.
        mDialog.getView().findViewById(R.id.buttonPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderId);
                mDialog.dismiss();
            }
        });

        // Decline posts RequestStartRefreshOrders itself, because dismiss does not run the cancel
        // listener.
        mDialog.getView().findViewById(R.id.buttonNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new OrdersView.RequestStartRefreshOrders());
                mDialog.dismiss();
            }
        });
    }

    @Subscribe public void onRequestLoadMoreOrders(OrdersView.RequestLoadMoreOrders requestLoadMoreOrders) {
        // The cursor is null before the first page arrives and after the last one, so a load-more
        // request does nothing at those times.
        if (lastLoadOrderDate != null) {
            load();
        }
    }

    @Subscribe public void onRequestRefreshOrders(OrdersView.RequestRefreshOrders requestRefreshOrders) {
        refreshOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        ordersView.requestStartLoadOrders();
    }

    public void setLoadMoreOrdersAvailable(boolean value) {
        isLoadMoreOrdersAvailable = value;
    }

    /**
     * Zip combiner that attaches fetched product info to every basket item of the page it was
     * built with, changing that page in place.
     */
    private static class JoinOrderDetailsProductInfo implements FuncN<OrderDetailsList> {
        private final OrderDetailsList orders;

        public JoinOrderDetailsProductInfo(OrderDetailsList orders) {
            this.orders = orders;
        }

        /**
         * Searches every response for a product with the same pp_id, color_id and campaign id as
         * the item. Returns the first match, or null when none matches; null responses and null
         * item lists are skipped.
         */
        private ProductInfo getProductInfo(List<ProductInfoList> productsInfo, OrderHistoryBasketItem item) {
            ProductInfo productInfo = null;
            for (ProductInfoList productInfoList : productsInfo) {
                if (productInfoList == null || productInfoList.getItems() == null) continue;
                for (ProductInfo itemProductInfo : productInfoList.getItems()) {
                    if (item.getPp_id() == itemProductInfo.pp_id && item.getColor_id() == itemProductInfo.color_id && item.getCampaign_id() == itemProductInfo.getCampaignId()) {
                        return itemProductInfo;
                    }
                }
            }
            return productInfo;
        }

        @Override
        public OrderDetailsList call(Object[] objects) {
            OrderDetailsList res = orders;
            // objects holds one ProductInfoList per request from getProductsInfo, in the same
            // order. Every basket item is assigned, so an item without a match gets null product
            // info.
            if (orders != null && objects != null && objects.length > 0) {
                List<ProductInfoList> productsInfo = new ArrayList<ProductInfoList>();
                for (Object object : objects) {
                    productsInfo.add((ProductInfoList)object);
                }
                for (OrderDetails items : orders.items) {
                    if (items.getItems() != null) {
                        for (OrderHistoryBasketItem item : items.getItems()) {
                            item.setMProductInfo(getProductInfo(productsInfo, item));
                        }
                    }
                }
                res = orders;
            }
            return res;
        }
    }

    /**
     * Zip combiner for the status-details request; it returns the page instance it was built with.
     */
    private static class InitStatus implements FuncN<OrderDetailsList> {
        private final OrderDetailsList orders;

        public InitStatus(OrderDetailsList orders) {
            this.orders = orders;
        }

        @Override
        public OrderDetailsList call(Object[] objects) {
            OrderDetailsList res = orders;
            if (orders != null && objects != null && objects.length > 0) {
                // objects[0] is the only result, since getOrderStatusDetails supplies one request;
                // its items are a nested map keyed by strings.
                HashMap<String, HashMap<String, List<String>>> statusDetails = ((OrderStatusDetailsList)objects[0]).getItems();
                for (OrderDetails items : orders.items) {
                    for (OrderStatus status : items.getTracking()) {
                    }
                }

                res = orders;
            }
            return res;
        }
    }
}
