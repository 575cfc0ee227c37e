/*
 * Shows the checkout screen (delivery choice, discount, total cost and checkout banners) on top of
 * an injected CheckoutState. createContentView binds views, resets the state and builds the
 * delivery list and banners. Each time the screen becomes visible, the fragment shows progress,
 * refreshes the delivery panels and pushes basket totals into CheckoutState, taken either from
 * existing checkout info or from the basket groups. Results arrive as event bus events:
 * EventCheckoutChanged redraws amounts and delivery options, error and success events hide the
 * progress, and basket events re-sync totals and item details.
 */
package ua.telviro.ui.checkout;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.banner.BannerController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.entities.api2.Baner;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.basket.MultiBasketFragment;
import ua.telviro.ui.checkout.delivery.DeliverySelectAdapter;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.market.MarketBannerAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.utils.KeyboardUtils;

public class CheckoutFragment extends BaseFragment {
    /**
     * Returned by getFragmentTag.
     */
    public static final String FRAGMENT_TAG = "CheckoutFragment";

    @BindView(R.id.your_discount_amount)
    TextView mYourDiscount;

    @BindView(R.id.total_cost)
    TextView mTotalCostText;

    @BindView(R.id.progress_view)
    ProgressView mProgress;

    @BindView(R.id.checkout_delivery_warehouse_layout)
    View mDeliveryWarehouseLayout;

    @BindView(R.id.checkout_delivery_carrier_layout)
    View mDeliveryCarrierLayout;

    @BindView(R.id.checkout_delivery_novaposhta_layout)
    View mDeliveryNovapochtaLayout;

    @BindView(R.id.checkout_delivery_ukrposhta_layout)
    View mDeliveryUkrpochtaLayout;

    @BindView(R.id.checkout_delivery_content)
    View mDeliveryContent;

    @BindView(R.id.delivery_layout)
    View deliveryLayout;

    @BindView(R.id.delivery_select)
    ListView deliverySelect;
    /**
     * Built in createContentView over the same CheckoutState; it is refreshed through
     * notifyDataSetChanged and replaceWith.
     */
    private DeliverySelectAdapter deliverySelectAdapter;

    @BindView(R.id.baner_view)
    ViewPager banerView;

    @BindView(R.id.baner_layout)
    View banerLayout;

    @Inject
    CheckoutState mCheckoutState;

    @Inject
    BasketController basketController;

    @Inject
    BannerController mBannerController;

    @Inject
    BaseActivity baseActivity;

    /**
     * Created on the first initBaner call that finds banners, then reused by later calls.
     */
    private MarketBannerAdapter mBannerAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_checkout, container, false);

        ButterKnife.bind(this, view);

        // The state is reset on every view creation and before the adapter is built over it, so a
        // new view starts from cleared checkout data.
        mCheckoutState.reset();

        deliverySelectAdapter = new DeliverySelectAdapter(baseActivity, mCheckoutState);
        deliverySelect.setAdapter(deliverySelectAdapter);

        initBaner();

        return view;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().setTitle(R.string.checkout);
        getTitleToolbar().setShowIcon(true);
        getTitleToolbar().setShowUp(true);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public boolean onBackPressed() {
        // Back always opens the basket screen and reports true.
        MultiBasketFragment.show(baseActivity);
        return true;
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visible) {
        super.onFragmentScreenVisibilityChanged(visible);

        if (visible) {
            // The progress shown here stays until an EventCheckoutChanged, error, success or
            // EventHideProgress event hides it.
            UiUtils.show(mProgress);

            refreshDelivery();

            updateCheckoutState();
        }
    }

    /**
     * Chooses where totals come from. If checkout info items exist, they are used. Otherwise, once
     * basket info for the current groups is loaded, the controller's totals and the groups are
     * used. If neither holds, it only calls updeteBasketInfo and sets no totals.
     */
    private void updateCheckoutState() {
        // Returns early with nothing changed when either dependency is missing.
        if (mCheckoutState == null) {
            return;
        }

        if (basketController == null) {
            return;
        }

        if (mCheckoutState.getCheckoutInfo() != null && mCheckoutState.getCheckoutInfo().items != null) {
            List<BasketList> itemList = mCheckoutState.getCheckoutInfo().items;
            // Totals are computed from the checkout's own item lists, so they match exactly what
            // is being checked out.
            mCheckoutState.updateTotalPrice(basketController.getTotalAmount(itemList));
            mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy(itemList));
            mCheckoutState.updateCheckoutInfo(itemList, baseActivity);
        } else {
            if (basketController.isInitBasketInfo(getBasketGroups())) {
                mCheckoutState.updateTotalPrice(basketController.getTotalAmount());
                mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy());
                mCheckoutState.updateCheckoutInfo(getBasketGroups(), baseActivity);
            } else {
                basketController.updeteBasketInfo(getBasketGroups());
            }
        }

        // Runs on every path past the null checks, including the one that only started a basket
        // load.
        mCheckoutState.updateProductDetails(getBasketGroups());
    }

    /** The basket groups checkout is made for: the selected group, else the whole basket (empty when none is loaded). */
    private List<BasketList> getBasketGroups() {
        // The selected group wins: with group G selected, the result is the one-element list [G]
        // even when the basket holds three groups, and that list cannot be modified.
        if (basketController.getSelectedBasketGroup() != null) {
            return java.util.Collections.singletonList(basketController.getSelectedBasketGroup());
        }
        // Otherwise it returns the basket's items list itself, or an empty list when the basket or
        // its items are null.
        return basketController.getBasket() != null && basketController.getBasket().items != null ? basketController.getBasket().items : java.util.Collections.<BasketList>emptyList();
    }

    public static void show(Context context) {
        // Does nothing when no MainActivity is found for the context; otherwise it opens this
        // fragment under the BASKET tab with the other arguments null.
        final MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(CheckoutFragment.class, TabFragments.BASKET, null, null, null);
        }
    }

    /**
     * Shows one of the four delivery panels for the chosen delivery type. Any value other than the
     * three named ones, including empty, falls to the warehouse panel. It returns early until
     * checkout info with delivery types exists.
     */
    private void refreshDelivery() {
        if (mCheckoutState == null) {
            return;
        }

        if (mCheckoutState.getCheckoutInfo() == null || mCheckoutState.getCheckoutInfo().getDelivery_types() == null) {
            return;
        }

        switch (mCheckoutState.getDelivery()) {
            default:
                UiUtils.show(mDeliveryWarehouseLayout);
                UiUtils.hide(mDeliveryCarrierLayout);
                UiUtils.hide(mDeliveryNovapochtaLayout);
                UiUtils.hide(mDeliveryUkrpochtaLayout);
                break;
            case "novaposhta":
                UiUtils.hide(mDeliveryWarehouseLayout);
                UiUtils.hide(mDeliveryCarrierLayout);
                UiUtils.show(mDeliveryNovapochtaLayout);
                UiUtils.hide(mDeliveryUkrpochtaLayout);
                break;
            case "ukrposhta":
                UiUtils.hide(mDeliveryWarehouseLayout);
                UiUtils.hide(mDeliveryCarrierLayout);
                UiUtils.hide(mDeliveryNovapochtaLayout);
                UiUtils.show(mDeliveryUkrpochtaLayout);
                break;
            case "carrier":
                UiUtils.hide(mDeliveryWarehouseLayout);
                UiUtils.show(mDeliveryCarrierLayout);
                UiUtils.hide(mDeliveryNovapochtaLayout);
                UiUtils.hide(mDeliveryUkrpochtaLayout);
                break;
        }

        // While no delivery is chosen (empty string), the whole content area is hidden, even
        // though the default case just made the warehouse panel visible.
        UiUtils.setVisible(!mCheckoutState.getDelivery().equals(""), mDeliveryContent);

        deliverySelectAdapter.notifyDataSetChanged();

        List<String> avail = mCheckoutState.getAvailableDeliveries();

        // the delivery choice is pointless when warehouse is the only option and already filled in
        if (avail.size() == 1 && "warehouse".equals(avail.get(0)) &&
                mCheckoutState.getDelivery().equals("warehouse") &&
                mCheckoutState.getWarehouseAddress() != null) {
            // No path in this fragment shows deliveryLayout again, so it stays hidden while this
            // view exists.
            UiUtils.hide(deliveryLayout);
        }
    }

    @OnClick(R.id.checkout_button)
    void onCheckoutSubmit() {
        // Hides the keyboard and shows progress, then posts the submit event. The progress stays
        // visible until a later success, error or hide-progress event hides it.
        KeyboardUtils.hideSoftKeyboard(baseActivity);
        UiUtils.show(mProgress);
        EventBus.post(new EventCheckoutSubmit());
    }

    @Subscribe
    public void onEventCheckoutChanged(CheckoutState.EventCheckoutChanged e) {
        if (UiUtils.visible(mProgress)) {
            UiUtils.hide(mProgress);
        }

        refreshDelivery();

        // Discount and final price are shown as whole numbers. intValue truncates, so 149.99
        // becomes "149".
        mYourDiscount.setText(String.valueOf(Float.valueOf(mCheckoutState.getDiscount()).intValue()));
        mTotalCostText.setText(String.valueOf(Float.valueOf(mCheckoutState.getFinalPrice()).intValue()));

        // The delivery list is refilled with the available types only while no delivery is chosen,
        // so an existing choice is not replaced.
        if (mCheckoutState != null && mCheckoutState.getDelivery().equals("")) {
            if (mCheckoutState.getCheckoutInfo() != null && mCheckoutState.getCheckoutInfo().getDelivery_types() != null) {
                deliverySelectAdapter.replaceWith(mCheckoutState.getAvailableCheckoutDeliveryTypes());
                deliverySelectAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEventCheckoutError(CheckoutState.EventCheckoutError e) {
        UiUtils.hide(mProgress);
    }

    @Subscribe
    public void onEventCheckoutSubmitSuccess(CheckoutState.EventCheckoutSubmitSuccess e) {
        UiUtils.hide(mProgress);
    }

    @Subscribe
    public void onEventCheckoutSubmitError(CheckoutState.EventCheckoutSubmitError e) {
        UiUtils.hide(mProgress);
    }

    @Subscribe
    public void onFinishOnErrorEvent(CheckoutState.FinishOnErrorEvent e) {
    }

    public static class EventDismissDialog {}

    @Subscribe
    public void onHideProgress(EventHideProgress e) {
        UiUtils.hide(mProgress);
    }

    @Subscribe
    public void onInitBasketInfoEvent(BasketController.OnInitBasketInfoEvent e) {
        // Builds checkout info from the basket only when none exists yet and the basket info for
        // the current groups is loaded. In any other case it records a non-fatal exception in
        // Crashlytics and posts NeedUpdateBasketItemsEvent, which onNeedUpdateBasketItemsEvent
        // handles.
        if (mCheckoutState.getCheckoutInfo() == null && basketController.isInitBasketInfo(getBasketGroups())) {
            mCheckoutState.updateTotalPrice(basketController.getTotalAmount());
            mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy());
            mCheckoutState.updateCheckoutInfo(getBasketGroups(), baseActivity);
        } else {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Checkout basket controller - no basket info init"));
            EventBus.post(new CheckoutState.NeedUpdateBasketItemsEvent());
        }
    }

    @Subscribe
    public void onNeedUpdateBasketItemsEvent(CheckoutState.NeedUpdateBasketItemsEvent e) {
        if (mCheckoutState == null) {
            return;
        }

        if (basketController == null) {
            return;
        }

        // Without checkout info there are no items to update, so nothing changes.
        if (mCheckoutState.getCheckoutInfo() == null) {
            return;
        }

        List<BasketItem> itemList = basketController.getListByCampaign(getBasketGroups(), null);

        // copy product and campaign details from the basket onto the matching checkout items
        if (mCheckoutState.getCheckoutInfo().items != null && itemList != null) {
            for (BasketItem oldItem : basketController.getListByCampaign(mCheckoutState.getCheckoutInfo().items, null)) {
                for (BasketItem basketItem : itemList) {
                    // Each checkout item takes product and campaign details from the first basket
                    // item with the same id, and unmatched items keep theirs. For n checkout items
                    // and m basket items, this takes up to n*m comparisons.
                    if (oldItem.id == basketItem.id) {
                        oldItem.mProductInfo = basketItem.mProductInfo;
                        oldItem.mCampaignInfo = basketItem.mCampaignInfo;
                        break;
                    }
                }
            }
        }

        // Totals and items are recomputed from the checkout items after the copy, whether or not
        // the loop ran.
        List<BasketList> checkoutItems = mCheckoutState.getCheckoutInfo().items;
        mCheckoutState.updateTotalPrice(basketController.getTotalAmount(checkoutItems));
        mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy(checkoutItems));
        mCheckoutState.updateBasketItems(checkoutItems, baseActivity);
    }

    /**
     * The banner area is shown only when the controller has at least one checkout banner; a null
     * or empty list hides it.
     */
    public void initBaner() {
        List<Baner> baners = mBannerController.getCheckoutBanners();
        if (baners != null && !baners.isEmpty()) {
            UiUtils.show(banerLayout);

            // The adapter and its items are built once, and later calls reuse it with the banners
            // it was first given.
            if (mBannerAdapter == null) {
                mBannerAdapter = new MarketBannerAdapter();

                ArrayList<Integer> resIds = new ArrayList<Integer>();
                resIds.add(R.layout.market_banner_item);
                mBannerAdapter.addItems(resIds, baners);
            }

            // Runs on every call, so a new view's pager also gets the existing adapter.
            banerView.setAdapter(mBannerAdapter);
        } else {
            UiUtils.hide(banerLayout);
        }
    }

    /**
     * A data-free event that makes onHideProgress hide the progress view.
     */
    public static class EventHideProgress {

    }

    /**
     * Posted by onCheckoutSubmit and carries no data.
     */
    public static class EventCheckoutSubmit {

    }
}
