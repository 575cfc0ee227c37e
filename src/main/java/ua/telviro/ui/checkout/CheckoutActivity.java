/*
 * Checkout screen. It shows the order total, the discount, a list to pick a delivery method, the
 * detail layout for the chosen method, and optional banners. CheckoutState holds the shared state;
 * BasketController supplies the basket items and totals. onResume shows the progress view and asks
 * CheckoutState to recompute totals and item details. CheckoutState answers with bus events, and
 * EventCheckoutChanged redraws prices and delivery and then hides the progress. Submitting only
 * shows progress and posts EventCheckoutSubmit; the submit success and error events hide the
 * progress again.
 */
package ua.telviro.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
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

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.banner.BannerController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.entities.api2.Baner;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.basket.BasketActivity;
import ua.telviro.ui.basket.BasketListActivity;
import ua.telviro.ui.checkout.delivery.DeliverySelectAdapter;
import ua.telviro.ui.market.MarketBannerAdapter;
import ua.telviro.ui.payment.BankPaymentActivity;
import ua.telviro.ui.payment.PaymentDoneActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.KeyboardUtils;

public class CheckoutActivity extends BaseActivity {


    /**
     * Boolean extra that tells onCreate to clear CheckoutState; only start sets it.
     */
    private static final String EXTRA_RESET_CHECKOUT_STATE = "extra_reset_checkout_state";

    /**
     * Filled through the injection adapter; onCreate uses titleView, so injection must be done
     * before it runs.
     */
    @Inject TitleView titleView;

    @Inject CheckoutState mCheckoutState;
    @Inject BasketController basketController;
    @Inject BannerController mBannerController;

    /**
     * These views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.your_discount_amount) TextView mYourDiscount;
    @BindView(R.id.your_discount_layout) View totalEconomyLayout;
    @BindView(R.id.total_cost) TextView mTotalCostText;

    @BindView(R.id.progress_view) ProgressView mProgress;

    @BindView(R.id.checkout_delivery_warehouse_layout) View mDeliveryWarehouseLayout;
    @BindView(R.id.checkout_delivery_carrier_layout) View mDeliveryCarrierLayout;
    @BindView(R.id.checkout_delivery_novaposhta_layout) View mDeliveryNovapochtaLayout;
    @BindView(R.id.checkout_delivery_ukrposhta_layout) View mDeliveryUkrpochtaLayout;
    @BindView(R.id.checkout_delivery_content) View mDeliveryContent;

    @BindView(R.id.delivery_layout) View deliveryLayout;
    @BindView(R.id.delivery_select) ListView deliverySelect;
    @BindView(R.id.baner_view) ViewPager banerView;
    @BindView(R.id.baner_layout) View banerLayout;

    /**
     * Created only once by initBaner, and only when checkout banners exist.
     */
    private MarketBannerAdapter mBannerAdapter;
    private DeliverySelectAdapter deliverySelectAdapter;

    /**
     * Posting this makes onHideProgress hide the spinner.
     */
    public static class EventHideProgress {

    }

    /**
     * Posted by onCheckoutSubmit to ask for the order to be sent.
     */
    public static class EventCheckoutSubmit {
    }

    public static class EventDismissDialog {
    }

    /**
     * Always asks for a reset, so each checkout begun here starts from an empty CheckoutState.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra(EXTRA_RESET_CHECKOUT_STATE, true);
        context.startActivity(intent);
    }

    /**
     * Does nothing until the checkout info with its delivery types has arrived. After that it
     * shows exactly one of the four detail layouts for the selected delivery.
     */
    private void refreshDelivery() {
        if (mCheckoutState != null && mCheckoutState.getCheckoutInfo() != null
                && mCheckoutState.getCheckoutInfo().getDelivery_types() != null
                ) {
            switch (mCheckoutState.getDelivery()) {
                case "warehouse":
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
                // An empty or unknown delivery value shows the warehouse layout, the same as
                // "warehouse".
                default:
                    UiUtils.show(mDeliveryWarehouseLayout);
                    UiUtils.hide(mDeliveryCarrierLayout);
                    UiUtils.hide(mDeliveryNovapochtaLayout);
                    UiUtils.hide(mDeliveryUkrpochtaLayout);
            }

            // The detail area appears only once some delivery is picked, that is, when getDelivery
            // is not "".
            UiUtils.setVisible(!mCheckoutState.getDelivery().equals(""), mDeliveryContent);
            // Redraws the list so the current choice is reflected.
            deliverySelectAdapter.notifyDataSetChanged();

            List<String> deliveryMethodList = mCheckoutState.getAvailableDeliveries();
            // If warehouse is the only method, is already picked and already has an address, the
            // chooser is hidden. Example: available ["warehouse"], delivery "warehouse", address
            // set gives a hidden deliveryLayout. Nothing in this method shows it again.
            if(deliveryMethodList.size() == 1
                    && "warehouse".equals(deliveryMethodList.get(0))
                    && "warehouse".equals(mCheckoutState.getDelivery())
                    && mCheckoutState.getWarehouseAddress() != null) {
                UiUtils.hide(deliveryLayout);
            }
        }

    }

    /**
     * Recomputes price, discount and checkout items. It uses the checkout info's items when they
     * exist and falls back to the whole basket, and passes null items when there is no basket.
     * Product details are updated from the state's basket items last, after the totals.
     */
    private void updateCheckoutState(){
        if(mCheckoutState != null && basketController != null) {
            if(mCheckoutState.getCheckoutInfo() != null && mCheckoutState.getCheckoutInfo().items != null) {
                List<BasketItem> basketItems = basketController.getListByCampaign(mCheckoutState.getCheckoutInfo().items, basketController.getCampaignCodeName());
                mCheckoutState.updateTotalPrice(basketController.getTotalAmount(mCheckoutState.getCheckoutInfo().items));
                mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy(mCheckoutState.getCheckoutInfo().items));
                mCheckoutState.updateCheckoutInfo(mCheckoutState.getCheckoutInfo().items, this);
            }else{
                mCheckoutState.updateTotalPrice(basketController.getTotalAmount());
                mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy());
                mCheckoutState.updateCheckoutInfo(basketController.getBasket() != null ? basketController.getBasket().items : null, this);
            }
            mCheckoutState.updateProductDetails(mCheckoutState.getBasketItems());
        }
    }

    /**
     * Adds ActivityScope on top of the application graph, so BaseActivity can be injected as this
     * activity.
     */
    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    /**
     * Called from onCreate. Banners appear only when the controller returns a non-empty list and
     * no adapter exists yet; in every other case the banner layout is hidden.
     */
    public void initBaner(){
        List<Baner> banerList = mBannerController.getCheckoutBanners();
        if(banerList!= null && !banerList.isEmpty() && mBannerAdapter == null){
            UiUtils.show(banerLayout);
            mBannerAdapter = new MarketBannerAdapter();
            ArrayList<Integer> intList = new ArrayList<>();
            // One layout resource is passed as the adapter's item layout list.
            intList.add(R.layout.market_banner_item);
            mBannerAdapter.addItems(intList, banerList);
            banerView.setAdapter(mBannerAdapter);
        }else{
            UiUtils.hide(banerLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bank payment finished successfully
        if(BankPaymentActivity.BANK_PAYMENT_REQUEST_CODE == requestCode
                && resultCode == RESULT_OK){
            // finish only marks the activity to close, so the next start call still runs.
            finish();
            List bankPaymentOrderList = null;
            if(data != null){
                // The orders come wrapped in a Parceler parcel under this extra key; without data
                // the list stays null and PaymentDoneActivity gets null.
                bankPaymentOrderList = (List) Parcels.unwrap(data.getParcelableExtra("extra_bank_payment_response_orders"));
            }
            PaymentDoneActivity.start(this, bankPaymentOrderList);
        }
    }

    /**
     * Back returns to the basket list when no campaign is selected, and to that campaign's basket
     * otherwise.
     */
    @Override
    public void onBackPressed() {
        finish();
        if(basketController.getCampaignCodeName() == null){
            BasketListActivity.start(this);
        }else{
            BasketActivity.start(this);
        }
    }

    @OnClick(R.id.checkout_button)
    void onCheckoutSubmit() {
        // Hides the keyboard and shows progress before posting, so the spinner is up while the
        // submit runs.
        KeyboardUtils.hideSoftKeyboard(this);
        UiUtils.show(mProgress);
        EventBus.post(new EventCheckoutSubmit());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // Must run before any view field is used; titleView is injected, not bound.
        ButterKnife.bind(this);
        titleView.setTitle(R.string.checkout);
        titleView.setShowIcon(true);
        titleView.setShowUp(true);

        // The flag is read once and then removed, so the same Intent later returned by getIntent
        // does not reset the state a second time.
        boolean needReset = getIntent().getBooleanExtra(EXTRA_RESET_CHECKOUT_STATE, false);
        if(needReset) {
            mCheckoutState.reset();
        }
        getIntent().removeExtra(EXTRA_RESET_CHECKOUT_STATE);

        // The adapter gets the same CheckoutState, so picking an item in the list changes the
        // state this screen reads.
        deliverySelectAdapter = new DeliverySelectAdapter(this, mCheckoutState);
        deliverySelect.setAdapter(deliverySelectAdapter);

        initBaner();
    }

    /**
     * Main redraw after any state change: it hides progress, redraws delivery, and shows prices
     * truncated to whole units.
     */
    @Subscribe
    public void onEventCheckoutChanged(CheckoutState.EventCheckoutChanged event){
        if(UiUtils.visible(mProgress)){
            UiUtils.hide(mProgress);
        }

        refreshDelivery();

        // The float is cut to an int, not rounded: a discount of 149.9 shows "149".
        mYourDiscount.setText(String.valueOf(Float.valueOf(mCheckoutState.getDiscount()).intValue()));
        // The discount row is shown only for a discount above zero.
        UiUtils.setVisible(mCheckoutState.getDiscount() > 0f, totalEconomyLayout);
        mTotalCostText.setText(String.valueOf(Float.valueOf(mCheckoutState.getFinalPrice()).intValue()));

        // While no delivery is chosen, the list is refilled from the checkout info's delivery
        // types.
        if(mCheckoutState != null && mCheckoutState.getDelivery().equals("") && mCheckoutState.getCheckoutInfo() != null
                && mCheckoutState.getCheckoutInfo().getDelivery_types() != null){
            deliverySelectAdapter.replaceWith(mCheckoutState.getCheckoutInfo().getDelivery_types());
            deliverySelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies product and campaign info from the current basket into the checkout items with the
     * same id, then recomputes the totals and hands the items back to CheckoutState.
     */
    @Subscribe
    public void onNeedUpdateBasketItemsEvent(CheckoutState.NeedUpdateBasketItemsEvent event){
        if (mCheckoutState != null && basketController != null && mCheckoutState.getCheckoutInfo() != null) {
            List<BasketItem> basketItems = basketController.getListByCampaign(basketController.getCampaignCodeName());
            if(mCheckoutState.getCheckoutInfo().items != null && basketItems != null){
                for (BasketItem ci: basketController.getListByCampaign(mCheckoutState.getCheckoutInfo().items, null)){
                    for (BasketItem bi: basketItems){
                        // Ids are compared with ==, and the loop stops at the first basket item
                        // with a matching id.
                        if(ci.id == bi.id){
                            ci.mProductInfo = bi.mProductInfo;
                            ci.mCampaignInfo = bi.mCampaignInfo;
                            break;
                        }
                    }
                }
            }
            List<BasketItem> basketItemList = basketController.getListByCampaign(mCheckoutState.getCheckoutInfo().items, basketController.getCampaignCodeName());
            //update price and update product info
            mCheckoutState.updateTotalPrice(basketController.getTotalAmount(mCheckoutState.getCheckoutInfo().items));
            mCheckoutState.updateTotalEconomy(basketController.getTotalEconomy(mCheckoutState.getCheckoutInfo().items));
            mCheckoutState.updateBasketItems(mCheckoutState.getCheckoutInfo().items, this);
        }
    }


    @Subscribe
    public void onEventCheckoutError(CheckoutState.EventCheckoutError event){
        // After a failed checkout load the spinner is only hidden; the screen stays open.
        UiUtils.hide(mProgress);
    }

    @Subscribe
    public void onFinishOnErrorEvent(CheckoutState.FinishOnErrorEvent event){
        // Errors that CheckoutState marks as fatal close the screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress stays visible until EventCheckoutChanged or an error event hides it.
        UiUtils.show(mProgress);
        refreshDelivery();
        // Runs after refreshDelivery, so the delivery views show the older state until the change
        // event comes in.
        updateCheckoutState();
    }

    @Subscribe
    public void onEventCheckoutSubmitError(CheckoutState.EventCheckoutSubmitError error){
        // The spinner is hidden after a failed submit so the user can try again.
        UiUtils.hide(mProgress);

    }

    @Subscribe
    public void onEventCheckoutSubmitSuccess(CheckoutState.EventCheckoutSubmitSuccess success){
        UiUtils.hide(mProgress);
    }

    @Subscribe
    public void onHideProgress(EventHideProgress event){
        UiUtils.hide(mProgress);
    }

}
