/*
 * Groups orders into an opened tab and a closed tab for a tabbed pager, and keeps the live page
 * views in step with that data. addOrders splits a batch by each order's closed status and merges
 * it into the tabs. notifyDataSetChanged then pushes each tab's list into the page view registered
 * for its position. Views are tracked by position from instantiateItem until destroyItem. With no
 * tabs yet, the pager shows one untitled placeholder page that asks for a refresh.
 */
package ua.telviro.ui.orders;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.tabs.BaseTabPageAdapter;
import ua.telviro.utils.DeviceUtils;

public class OrdersPageAdapter extends BaseTabPageAdapter {
    /**
     * List index equals pager position, and the opened tab comes before the closed tab when both
     * exist.
     */
    private List<TabItem> mTabs = new ArrayList<TabItem>();
    /**
     * Pages currently attached, keyed by pager position; only these receive new orders.
     */
    private SparseArray<OrdersView> mViews = new SparseArray<>();

    private final SimpleDateFormat mDateFormat;
    private final long mOneDayInMillis;

    private final List<String> mClosedOrderStatus;

    private final String mOpenedOrdersTitle;
    private final String mClosedOrdersTitle;

    public OrdersPageAdapter(final Context context) {
        super();

        mDateFormat = new SimpleDateFormat("d MMMM", new Locale("ru"));
        mDateFormat.setTimeZone(DeviceUtils.getUATimeZone());
        mDateFormat.setDateFormatSymbols(getRuDateFormatSymbols(context));

        mOneDayInMillis = TimeUnit.DAYS.toMillis(1);
        mClosedOrderStatus = Arrays.asList(context.getResources().getStringArray(R.array.closed_order_status));
        mOpenedOrdersTitle = context.getResources().getString(R.string.opened_orders);
        mClosedOrdersTitle = context.getResources().getString(R.string.closed_orders);
    }

    /**
     * Merges a batch into the tab with the same title, or else creates the tab at the wanted index
     * when the list is long enough and appends it otherwise. Example: with only the closed tab at
     * 0, a new opened tab with position 0 goes in before it, while a closed tab with position 1
     * added to an empty list lands at 0. Empty batches never create a tab.
     */
    private void addOrdersTab(final List<OrderDetails> orders, final String title, int position) {
        if (orders.isEmpty()) {
            return;
        }

        for (TabItem item : mTabs) {
            if (item.mTitle.equals(title)) {
                item.mOrders.addAll(orders);
                return;
            }
        }

        if (mTabs.size() > position) {
            mTabs.add(position, new TabItem(title, orders));
        } else {
            mTabs.add(new TabItem(title, orders));
        }
    }

    /**
     * Russian date symbols whose month names are replaced by the app's own array resource.
     */
    public static DateFormatSymbols getRuDateFormatSymbols(final Context context) {
        DateFormatSymbols dateFormatLang = DateFormatSymbols.getInstance(new Locale("ru"));
        dateFormatLang.setMonths(context.getResources().getStringArray(R.array.months));
        return dateFormatLang;
    }

    public void addOrders(final List<OrderDetails> list) {
        List<OrderDetails> openedOrders = new ArrayList<>();
        List<OrderDetails> closedOrders = new ArrayList<>();

        for (OrderDetails order : list) {
            if (order.getCurrent_status().isClosed()) {
                closedOrders.add(order);
            } else {
                openedOrders.add(order);
            }
        }

        addOrdersTab(openedOrders, mOpenedOrdersTitle, 0);
        addOrdersTab(closedOrders, mClosedOrdersTitle, 1);

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping the entry keeps notifyDataSetChanged from updating a detached view.
        mViews.remove(position);
    }

    @Override
    public int getCount() {
        // Reports one page while empty so that the placeholder page exists.
        return mTabs.isEmpty() ? 1 : mTabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Live pages are kept on a data change.
        // notifyDataSetChanged below pushes the new orders into them.
        return POSITION_UNCHANGED;
    }

    @Override
    public int getTabLayoutId(int position) {
        return R.layout.order_list_view;
    }

    @Override
    public String getTabTitle(int position) {
        // The placeholder page gets an empty title.
        return mTabs.isEmpty() ? "" : mTabs.get(position).mTitle;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        OrdersView ordersView = (OrdersView) super.instantiateItem(container, position);
        mViews.put(position, ordersView);

        // A placeholder page has no data, so it asks for a refresh through the event bus instead.
        if (!mTabs.isEmpty()) {
            ordersView.setOrders(mTabs.get(position).mOrders);
        }
        else {
            EventBus.postToUi(new OrdersView.RequestStartRefreshOrders());
        }

        return ordersView;
    }

    public boolean isEmptyTabs() {
        return mTabs.isEmpty();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        for (int i = 0; i < mViews.size(); i++) {
            int key = mViews.keyAt(i);
            if (mTabs.size() > key) {
                mViews.get(key).setOrders(mTabs.get(key).mOrders);
            } else {
                // A live view past the last tab is emptied rather than left with stale orders.
                mViews.get(key).setOrders(new ArrayList<OrderDetails>());
            }
        }
    }

    /**
     * Set a whole list of orders to adapter, replacing all previously added ones
     */
    public void setOrders(final List<OrderDetails> orders){
        //clear tabs
        for (TabItem item: mTabs){
            // Tabs stay in place after clearing, so a tab whose category gets no new orders
            // remains as an empty page.
            item.mOrders.clear();
        }

        addOrders(orders);
    }

    private static class TabItem {
        final String mTitle;
        final List<OrderDetails> mOrders;

        public TabItem(final String title, final List<OrderDetails> orders) {
            this.mTitle = title;
            // Copies the list so later merges never touch the caller's list.
            this.mOrders = new ArrayList<>(orders);
        }
    }
}
