/*
 * Displays a single order and lets its owner pay for it after delivery. reload fetches the order
 * by tracking number, and this view is the observer. onNext stores the OrderDetails, starts the
 * warehouse lookup and runs refresh. refresh fills prices, basket, statuses and supplier data, and
 * starts further requests for the campaign, status details and product info; their main-thread
 * callbacks update the same views again, all reading the shared mOrderDetails. For payment,
 * onPayClicked loads the profile's saved cards and either shows PaymentSelectView, which reports
 * the chosen card back through setCard, or calls postPay directly. Injection in onFinishInflate
 * and setTrackingNumber must come before reload, and bus events arrive only while the view is
 * attached.
 */
package ua.telviro.ui.orders.details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.checkuot.PaymentSet;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.data.rest.entities.api2.AddressList;
import ua.telviro.data.rest.entities.api2.Card;
import ua.telviro.data.rest.entities.api2.CheckoutCard;
import ua.telviro.data.rest.entities.api2.Correction;
import ua.telviro.data.rest.entities.api2.OrderData;
import ua.telviro.data.rest.entities.api2.TrackingData;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.OrderStatus;
import ua.telviro.data.rest.entities.api2.Payment;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.RequestPostPay;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.Voucher;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo;
import ua.telviro.data.rest.entities.api2.order.OrderStatusDetailsList;
import ua.telviro.facilities.EventBus;
import ua.telviro.navigation.Navigation;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.landing.LandingFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.orders.details.rro.OrderRroAdapter;
import ua.telviro.ui.orders.details.view.ReturnOrderInfoView;
import ua.telviro.ui.payment.PostPaymentFragment;
import ua.telviro.ui.payment.select.PaymentProviderInterface;
import ua.telviro.ui.payment.select.PaymentSelectView;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKToast;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

public class OrderDetailsView extends LinearLayout
        implements Observer<OrderDetails>, PaymentProviderInterface, OnMapReadyCallback {

    @BindView(R.id.delivery_address_text)
    TextView deliveryAddress;
    @BindView(R.id.delivery_person)
    TextView deliveryPerson;
    @BindView(R.id.purchase_price)
    TextView purchasePrice;
    @BindView(R.id.shipping_price)
    TextView shippingPrice;
    @BindView(R.id.list_payments)
    RecyclerView listPayments;
    @BindView(R.id.list_basket)
    RecyclerView listBasket;

    @BindView(R.id.campaign_name)
    TextView campaignName;

    @BindView(R.id.discount_personal_account_layout)
    View personalAccountDiscountLayout;
    @BindView(R.id.discount_personal_account)
    TextView personalAccountDiscountText;
    @BindView(R.id.discount_bonus_layout)
    View bonusDiscountLayout;
    @BindView(R.id.discount_bonus)
    TextView bonusDiscountText;

    @BindView(R.id.total_cost)
    TextView textTotalAmount;
    @BindView(R.id.fee_layout)
    View feeLayout;
    @BindView(R.id.fee_price)
    TextView feePrice;
    @BindView(R.id.corrections_layout)
    View correctionsLayout;
    @BindView(R.id.corrections_price)
    TextView correctionsPrice;
    @BindView(R.id.return_layout)
    View returnLayout;
    @BindView(R.id.return_price)
    TextView returnPrice;
    @BindView(R.id.refund_layout)
    View refundLayout;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.return_order_info_layout)
    ReturnOrderInfoView returnOrderInfoView;

    @BindView(R.id.checkout_button)
    Button button;
    @BindView(R.id.layout_card)
    View paymentLayout;
    @BindView(R.id.list_supplier_email)
    RecyclerView listSupplierEmail;
    @BindView(R.id.list_supplier_phone)
    RecyclerView listSupplierPhone;
    @BindView(R.id.payment_view)
    PaymentSelectView paymentSelectView;
    @BindView(R.id.shipping_supplier_price)
    TextView shippingSupplierPrice;
    @BindView(R.id.shipping_supplier_price_hrn)
    TextView shippingSupplierPriceHrn;
    @BindView(R.id.supplier_logo)
    MKImageView supplierLogo;
    @BindView(R.id.supplier_info_name)
    TextView supplierName;
    @BindView(R.id.progress_view)
    View progressView;
    @BindView(R.id.shipping_supplier_layout)
    View shippingSupplierLayout;
    @BindView(R.id.shipping_price_layout)
    View shippingPriceLayout;
    @BindView(R.id.supplier_info_layout)
    View supplierInfoLayout;
    @BindView(R.id.supplier_email_layout)
    View supplierEmailLayout;
    @BindView(R.id.supplier_phone_layout)
    View supplierPhoneLayout;
    @BindView(R.id.supplier_contacts_layout)
    View supplierContactsLayout;
    @BindView(R.id.rro_layout)
    View rroLayout;
    @BindView(R.id.rro_recycler_view)
    RecyclerView rroRecyclerView;
    @BindView(R.id.global_clearance_layout)
    View globalClearanceLayout;
    @BindView(R.id.global_clearance_price)
    TextView globalClearancePrice;
    @BindView(R.id.map_layout)
    View mapLayout;
    @BindView(R.id.delivery_divider)
    View deliveryDivider;
    @BindView(R.id.schedule)
    TextView schedule;
    @BindView(R.id.schedule_layout)
    View scheduleLayout;
    @BindView(R.id.delivery_address_layout)
    View deliveryAddressLayout;
    @BindView(R.id.declaration_number_layout)
    View declarationNumberLayout;
    @BindView(R.id.your_discount_layout)
    View discountLayout;
    @BindView(R.id.declaration_number_text)
    TextView declarationNumber;

    /**
     * The injected fields stay null until onFinishInflate runs ViewScope injection, so no method
     * that uses them works on a view that was not inflated.
     */
    @Inject
    StatusAdapter paymentsAdapter;
    @Inject
    OrderBasketAdapter orderBasketAdapter;
    @Inject
    GlobalOrderBasketAdapter globalOrderBasketAdapter;

    /**
     * A cleared reference or a missing fragment counts as hidden in isHiddenFragment, which
     * suppresses dialogs, map setup and navigation.
     */
    @Inject
    WeakReference<BaseFragment> mBaseFragment;
    @Inject
    BaseActivity mActivity;
    @Inject
    AuthController authController;
    @Inject
    @Named("AuthRestApi")
    RestApi mRestApi;

    /**
     * reload does nothing while this is null; the order is fetched by this number.
     */
    private String trackingNumber;

    /**
     * Null means the status details have not been loaded yet; once set, updateStatusList builds
     * the tracking list instead of requesting the details again.
     */
    private HashMap<String,HashMap<String, List<String>>> mOrderStatusDetails;

    /**
     * Caches the first campaign returned, so later refreshes set the name without another request.
     */
    private Campaign mCampaign;
    private OrderDetails mOrderDetails;

    /**
     * Filled from the profile in onPayClicked; getAvailablePaymentSets turns each card into a
     * selectable payment set.
     */
    private List<Card> userCards = new ArrayList<>();
    private Card card;
    /**
     * Starts as NOT_SET and is reset to NOT_SET when a post-pay request fails, so the picker shows
     * no selection.
     */
    private Payment.PaymentMethod payment = Payment.PaymentMethod.NOT_SET;

    /**
     * Stored by onAvailableMap because the map arrives later through onMapReady, which reads them.
     */
    private float mMapLongitude;
    private float mMapLatitude;

    /**
     * Codes matched against Correction.type in setCorrections; a correction with any other type
     * adds to none of the three totals.
     */
    private static final int TYPE_PARTIAL_ITEM_CANCELATION = 1;
    private static final int TYPE_FULL_CANCELATION = 2;
    private static final int TYPE_REFUND_MONEY = 3;

    public OrderDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor, binding and injection are skipped because they need the running
        // app.
        if (isInEditMode())
            return;

        // Views are bound before injection, and the adapters are attached only after it, because
        // before injection the adapter fields are still null.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);

        // With nested scrolling off and auto-measure on, the list takes the height of its content
        // instead of scrolling on its own; listPayments below is set up the same way.
        listBasket.setNestedScrollingEnabled(false);
        listBasket.setHasFixedSize(false);
        listBasket.setLayoutManager(new LinearLayoutManager(getContext()));
        listBasket.getLayoutManager().setAutoMeasureEnabled(true);

        listPayments.setNestedScrollingEnabled(false);
        listPayments.setHasFixedSize(false);
        listPayments.setLayoutManager(new LinearLayoutManager(getContext()));
        listPayments.getLayoutManager().setAutoMeasureEnabled(true);

        // The basket starts with the regular adapter; refresh switches it to
        // globalOrderBasketAdapter for global orders.
        listBasket.setAdapter(orderBasketAdapter);
        listPayments.setAdapter(paymentsAdapter);

        // These start hidden; refresh, setCorrections and the discount setters decide later
        // whether to show them.
        UiUtils.hide(button);
        UiUtils.hide(discountLayout);
        UiUtils.hide(correctionsLayout);
        UiUtils.hide(returnLayout);
        UiUtils.hide(refundLayout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so the @Subscribe
        // handlers receive events only while the view is attached.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @OnClick(R.id.checkout_button)
    public void onPayClicked() {
        // A visible progress view means a request is in flight, so a second tap is ignored until
        // it finishes.
        if (UiUtils.visible(progressView))
            return;
        UiUtils.show(progressView);

        // The profile decides the payment path: saved cards open the picker, while no cards, an
        // empty list or a failed request all pay at once through postPay(null).
        mRestApi.getProfileInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileInfo>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.hide(progressView);
                        postPay(null);
                    }

                    @Override
                    public void onNext(ProfileInfo profileInfo) {
                        UiUtils.hide(progressView);
                        if (profileInfo != null && profileInfo.cards != null
                                && !profileInfo.cards.isEmpty()) {
                            // The picker built from these cards calls back into setCard, which
                            // starts postPay with the chosen card.
                            userCards = profileInfo.cards;

                            UiUtils.hide(button);
                            paymentSelectView.setPaymentProvider(OrderDetailsView.this, true);
                            UiUtils.show(paymentSelectView);
                            UiUtils.show(paymentLayout);
                        } else {
                            postPay(null);
                        }
                    }
                });
    }

    /**
     * Needs mOrderDetails to be set, since its id is the order code. A null card sends the request
     * without a card id.
     */
    private void postPay(Card card) {
        UiUtils.show(progressView);

        RequestPostPay requestPostPay = new RequestPostPay();
        requestPostPay.setCode(mOrderDetails.getId());
        if (card != null)
            requestPostPay.setCard(card.id);

        mRestApi.requestPostPay(requestPostPay)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckoutCard>() {
                    @Override
                    public void onCompleted() {
                        // Progress is hidden on completion rather than in onNext, so it stays
                        // visible while the post-payment screen opens.
                        UiUtils.hide(progressView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setPayment(Payment.PaymentMethod.NOT_SET);
                        UiUtils.hide(progressView);
                        // Resets the selection and shows the error, leaving the picker visible so
                        // another card can be chosen.
                        RestUtils.showError(getContext(), e);
                    }

                    @Override
                    public void onNext(CheckoutCard checkoutCard) {
                        UiUtils.hide(paymentSelectView);
                        UiUtils.hide(paymentLayout);

                        // On success the picker and card layout are hidden before the post-payment
                        // screen opens with the returned checkout data.
                        PostPaymentFragment.show(mActivity, mOrderDetails.getId(), checkoutCard);
                    }
                });
    }

    /**
     * Receives the result of reload; the warehouse lookup starts before refresh, and the two
     * update different views.
     */
    @Override
    public void onNext(OrderDetails response) {
        mOrderDetails = response;

        loadAddressDetails();

        refresh();
    }

    /**
     * Errors are silent when the activity is destroyed or the fragment is hidden. Connection
     * errors go to ConnectionErrorHandler. Other errors show a dialog only to an authorized user;
     * an unauthorized user sees nothing beyond the hidden progress view.
     */
    @Override
    public void onError(Throwable e) {
        UiUtils.hide(progressView);

        if (BaseActivity.isActivityDestroyed(mActivity) || isHiddenFragment())
            return;

        if (ConnectionErrorHandler.isConnectionError(e.getMessage())){
            ConnectionErrorHandler.show(mActivity, e.getMessage(), mActivity);
        } else if (authController.authorized()) {
            // With autoDismiss off, each button dismisses the dialog itself, so a click that
            // arrives while the fragment is hidden returns early and leaves the dialog open.
            new MaterialDialog.Builder(mActivity)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    })
                    .content(R.string.modnakarta_dialog_unknown_order)
                    .negativeText(R.string.modnakarta_dialog_unknown_order_cancel)
                    .positiveText(R.string.modnakarta_dialog_unknown_order_change_user)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                        @NonNull DialogAction which) {
                            if (isHiddenFragment())
                                return;
                            // The user is logged out first; the authenticated flow is started only
                            // when a tracking number is known, so that the order can be reopened
                            // after login.
                            authController.logOut();
                            dialog.dismiss();
                            if (trackingNumber != null) {
                                setTrackingNumber(trackingNumber);
                                AnalyticsUtils.getHelper().pushLoginFromOrders();
                                authController.runAuthenticated(new Intent(), mActivity, null);
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                @NonNull DialogAction which) {
                            if (isHiddenFragment())
                                return;
                            mActivity.onBackPressed();
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();
        }
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Warehouse addresses are looked up only when the order has an address with a ds_subtype other
     * than "carrier". The list is fetched for that subtype and township, and the observer keeps
     * only the entry whose id equals the order's warehouse_id.
     */
    private void loadAddressDetails() {
        if (mOrderDetails != null && mOrderDetails.getAddress() != null
                && mOrderDetails.getAddress().ds_subtype != null) {

            if (mOrderDetails.getAddress().ds_subtype.equals("carrier"))
                return;

            mRestApi.getWarehousesAddresses(mOrderDetails.getAddress().ds_subtype,
                    mOrderDetails.getAddress().township_id).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(
                    new WarehousesAddressListObserver(this, mOrderDetails.getAddress().warehouse_id));
        }
    }


    /**
     * True when there is no fragment, when the fragment has been collected, or when it is hidden.
     */
    private boolean isHiddenFragment() {
        return mBaseFragment == null || mBaseFragment.get() == null
                || mBaseFragment.get().isHidden();
    }

    /**
     * Adds up absolute voucher amounts, so vouchers of -50 and 30 give 80, which setBonuses then
     * shows as "-80".
     */
    private float calculateBonuses() {
        if (mOrderDetails.getVouchers() == null) {
            return 0;
        }
        float bonus = 0;
        for (Voucher voucher : mOrderDetails.getVouchers()) {
            bonus += Math.abs(voucher.amount);
        }

        return bonus;
    }

    /**
     * Only PERSONAL_ACCOUNT payments count, each by absolute value, so payments of -100 and 40
     * give 140.
     */
    private float calculatePersonalAccount() {
        if (mOrderDetails.getPayments() == null)
            return 0;

        float personalAccount = 0;
        for (Payment payment : mOrderDetails.getPayments()) {
            if (!Payment.PaymentMethod.PERSONAL_ACCOUNT.equals(payment.getMethod())) continue;
            personalAccount += Math.abs(payment.getAmount());
        }

        return personalAccount;
    }

    /**
     * Each item's quantity loses its cancelled units unless the whole order is cancelled, and is
     * clamped at zero. At price 100, quantity 3 with 1 cancelled gives 200, a cancelled order
     * gives 300, and quantity 1 with 2 cancelled gives 0.
     */
    private float calculatePrice() {
        if (mOrderDetails.getItems() == null) {
            return 0;
        }

        float price = 0;
        for (OrderHistoryBasketItem item : mOrderDetails.getItems()) {
            int quantity =
                    item.getQuantity() - (mOrderDetails.is_cancelled() ? 0 : item.getCancelled());
            if (quantity < 0) {
                quantity = 0;
            }
            price += (item.getPrice() * quantity);
        }

        return price;
    }

    /**
     * For a global order with data, the result is processing costs plus data price minus clearance
     * price: 50 + "400" - "120" gives 330. If the price fails to parse, nothing is added. If only
     * the clearance fails, the price stays added without the subtraction.
     */
    private float calculateGlobalShippingPrice() {
        float shippingPrice = mOrderDetails.getProcessing_costs();
        if (mOrderDetails.isGlobal() && mOrderDetails.getData() != null) {
            if (!TextUtils.isEmpty(mOrderDetails.getData().getPrice())) {
                try {
                    shippingPrice +=
                            Float.parseFloat(mOrderDetails.getData().getPrice());
                    if (!TextUtils.isEmpty(mOrderDetails.getData().getClearance_price())) {
                        shippingPrice -= Float.parseFloat(
                                mOrderDetails.getData().getClearance_price());
                    }
                } catch (final NumberFormatException ignored) {
                }
            }
        }

        return shippingPrice;
    }

    /**
     * The total shown is the server's amount_to_pay, not a sum of the amounts computed here.
     */
    private float calculateTotalAmount() {
        return mOrderDetails.getAmount_to_pay();
    }

    /**
     * Static, and holding the view weakly, so a pending warehouse request does not keep a detached
     * view alive; errors leave the map hidden.
     */
    public static class WarehousesAddressListObserver implements Observer<AddressList<WarehouseAddress>> {
        private final int mAddressId;
        private final WeakReference<OrderDetailsView> mOrderDetailsView;

        public WarehousesAddressListObserver(OrderDetailsView orderDetailsView, int addressId) {
            mAddressId = addressId;
            mOrderDetailsView = new WeakReference<>(orderDetailsView);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(AddressList<WarehouseAddress> warehouseAddressAddressList) {
            OrderDetailsView orderDetailsView = mOrderDetailsView.get();
            if (orderDetailsView == null)
                return;

            // The loop stops at the first warehouse with a matching id, whether or not it has info
            // for the map.
            for (WarehouseAddress warehouseAddress : warehouseAddressAddressList.items) {
                if (warehouseAddress.id != mAddressId) {
                    continue;
                }
                if (warehouseAddress.info != null) {
                    orderDetailsView.onAvailableMap(warehouseAddress.name,
                            warehouseAddress.info.lon, warehouseAddress.info.lat,
                            warehouseAddress.info.schedule);
                }
                break;
            }

        }
    }

    /**
     * Does nothing until injection has supplied the activity and details have been set. It updates
     * views synchronously and starts the async loads whose callbacks finish the basket, statuses
     * and campaign name.
     */
    private void refresh() {

        if (mActivity == null || mOrderDetails == null) return;

        // When campaign_id is 0 or less no request is made, and the name shows the market label
        // instead.
        if (mCampaign != null) {
            campaignName.setText(mCampaign.mName);
        } else {
            int campaignId = mOrderDetails.getCampaign_id();
            if (campaignId > 0) {
                mRestApi.getCampaign(campaignId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CampaignList>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(CampaignList campaignList) {
                                List<Campaign> items = campaignList.items;
                                if (items != null && !items.isEmpty()) {
                                    mCampaign = campaignList.items.get(0);
                                    campaignName.setText(mCampaign.mName);
                                }
                            }
                        });
            } else {
                campaignName.setText(R.string.market);
            }
        }
        // A global order shows 0 as the purchase price and the combined global cost as shipping.
        // The clearance row is shown only when a clearance price is present.
        if (mOrderDetails.isGlobal()) {
            if (mOrderDetails.getData() != null
                    && !TextUtils.isEmpty(mOrderDetails.getData().getClearance_price())) {
                UiUtils.show(globalClearanceLayout);
                globalClearancePrice.setText(mOrderDetails.getData().getClearance_price());
            }
            shippingPrice.setText(
                    String.valueOf(Float.valueOf(calculateGlobalShippingPrice()).intValue()));
            purchasePrice.setText(String.valueOf(0));
        } else {
            shippingPrice.setText(
                    String.valueOf(Float.valueOf(mOrderDetails.getProcessing_costs()).intValue()));

            purchasePrice.setText(String.valueOf(Float.valueOf(calculatePrice()).intValue()));
        }

        if (mOrderDetails.getAddress() != null) {
            deliveryAddress.setText(mOrderDetails.getAddress().address_label);
            // Builds a line of the form label, last, first and middle name, then a newline and the
            // phone in country format.
            StringBuffer personInStr = new StringBuffer();
            personInStr.append(getContext().getString(R.string.person_)).append(" ")
                    .append(mOrderDetails.getAddress().last_name).append(" ")
                    .append(mOrderDetails.getAddress().first_name).append(" ")
                    .append(mOrderDetails.getAddress().middle_name).append("\n")
                    .append(mOrderDetails.getAddress().getPhoneNumberInCountryFormat());
            deliveryPerson.setText(personInStr.toString());
        }

        // The global adapter receives a one-element list holding the order itself, and only when
        // the order has data.
        if (mOrderDetails.isGlobal()) {
            listBasket.setAdapter(globalOrderBasketAdapter);
            if (mOrderDetails.getData() != null) {
                ArrayList<OrderDetails> globalBasketList = new ArrayList<>();
                globalBasketList.add(mOrderDetails);
                globalOrderBasketAdapter.replaceWith(globalBasketList);
            }


        } else {
            orderBasketAdapter.replaceWith(mOrderDetails.getItems());
        }

        // The status list is built first; progress is hidden here only on the branch that loads no
        // product info.
        boolean statusListReady = updateStatusList();

        setPersonalAccount(calculatePersonalAccount());
        setBonuses(calculateBonuses());
        setTotalAmount(calculateTotalAmount());
        setFee();
        setCorrections();

        TrackingData declarationNumber = getDeclarationNumber();
        Spanned declarationNumberText =
                declarationNumber != null ? declarationNumber.getHtmlLabel() : null;
        // The declaration row is shown only when the tracking label and its HTML form are
        // non-empty; LinkMovementMethod makes links in it tappable.
        if (!TextUtils.isEmpty(declarationNumberText)) {
            this.declarationNumber.setLinksClickable(true);
            this.declarationNumber.setMovementMethod(LinkMovementMethod.getInstance());
            this.declarationNumber.setText(declarationNumberText);
            UiUtils.show(declarationNumberLayout);
        }

        if (!mOrderDetails.isGlobal() && mOrderDetails.getItems() != null) {
            ArrayList<String> uuids = new ArrayList<>();
            for (OrderHistoryBasketItem item : mOrderDetails.getItems()) {
                uuids.add(item.getUUid());
            }

            // Items that already carry product info are shown at once. Otherwise info is fetched
            // by the items' UUIDs, and a campaign id of 0 or less is sent as null.
            // UpdateProductInfoObserver calls updateProducts when the fetch completes.
            if (mOrderDetails.hasProductInfo()) {
                updateProducts();
            } else {
                int campaignId = mOrderDetails.getCampaign_id();

                mRestApi.getProductInfo(campaignId > 0 ? campaignId : null, uuids, null)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UpdateProductInfoObserver());
            }
        } else if (statusListReady) {
            UiUtils.hide(progressView);
        }

        // The pay button appears only when the order allows post-payment, and onPayClicked starts
        // from it.
        if (mOrderDetails.getPost_pay_allowed()) {
            button.setText(R.string.post_payment_card_on_site);
            UiUtils.show(button);
        } else {
            UiUtils.hide(button);
        }

        if (mOrderDetails.getOrderSupplierInfo() != null) {
            boolean supplierEmailAdded = mOrderDetails.getOrderSupplierInfo().getEmails() != null
                    && !mOrderDetails.getOrderSupplierInfo().getEmails().isEmpty();
            boolean supplierPhoneAdded = mOrderDetails.getOrderSupplierInfo().getPhones() != null
                    && !mOrderDetails.getOrderSupplierInfo().getPhones().isEmpty();
            // The contacts block is shown when there is at least one email or phone, and each
            // sub-list gets its own adapter.
            if (supplierEmailAdded || supplierPhoneAdded) {
                UiUtils.show(supplierContactsLayout);
                if (supplierEmailAdded) {
                    OrderSupplierEmailAdapter supplierEmailAdapter = new OrderSupplierEmailAdapter(
                            mOrderDetails.getOrderSupplierInfo().getEmails());
                    listSupplierEmail.setLayoutManager(new LinearLayoutManager(getContext()));
                    listSupplierEmail.setAdapter(supplierEmailAdapter);
                    UiUtils.show(supplierEmailLayout);
                }

                if (supplierPhoneAdded) {
                    OrderSupplierPhoneAdapter supplierPhoneAdapter = new OrderSupplierPhoneAdapter(
                            mOrderDetails.getOrderSupplierInfo().getPhones());
                    listSupplierPhone.setLayoutManager(new LinearLayoutManager(getContext()));
                    listSupplierPhone.setAdapter(supplierPhoneAdapter);
                    UiUtils.show(supplierPhoneLayout);
                }
            } else {
                UiUtils.hide(supplierContactsLayout);
            }
        }

        // Fiscal receipts get a fresh adapter on each refresh.
        if (mOrderDetails.getReceipts() != null && !mOrderDetails.getReceipts().isEmpty()) {
            UiUtils.show(rroLayout);

            OrderRroAdapter rroAdapter =
                    new OrderRroAdapter(mOrderDetails.getReceipts());
            rroRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            rroRecyclerView.setAdapter(rroAdapter);

        }

        // The return info view loads its own content from this key.
        if (mOrderDetails.getReturnsContentKey() != null) {
            returnOrderInfoView.getReturnInfo(mOrderDetails.getReturnsContentKey());
        }

        AnalyticsUtils.getHelper().pushOrederProductListView(getContext(), mOrderDetails);
    }

    /**
     * Sums correction amounts into three totals by type and shows each row only when its total is
     * nonzero. Values are negated and truncated, so partial corrections of 100 and 49.5 display as
     * "-149".
     */
    private void setCorrections() {
        float coorections = 0;
        float returns = 0;
        float refund = 0;
        if (mOrderDetails.getCorrections() != null) {
            for (Correction correction : mOrderDetails.getCorrections()) {
                switch (correction.type) {
                    case TYPE_PARTIAL_ITEM_CANCELATION:
                        coorections += correction.amount;
                        break;
                    case TYPE_FULL_CANCELATION:
                        returns += correction.amount;
                        break;
                    case TYPE_REFUND_MONEY:
                        refund += correction.amount;
                        break;
                }
            }

        }

        UiUtils.setVisible(coorections != 0, correctionsLayout);
        UiUtils.setVisible(returns != 0, returnLayout);
        UiUtils.setVisible(refund != 0, refundLayout);

        correctionsPrice.setText(String.valueOf(Float.valueOf(-coorections).intValue()));
        refundPrice.setText(String.valueOf(Float.valueOf(-refund).intValue()));
        returnPrice.setText(String.valueOf(Float.valueOf(-returns).intValue()));
    }

    // Returns false while the status details are still being loaded.
    private boolean updateStatusList() {
        // There are three cases. With no tracking, the list is cleared and the result is true.
        // With details not yet cached, a request starts and the result is false. With details
        // cached, the list is built and the result is true.
        boolean listUpdated = false;
        if (mOrderDetails.getTracking() == null || mOrderDetails.getTracking().isEmpty()) {
            paymentsAdapter.replaceWith(null);
            listUpdated = true;
        } else if (mOrderStatusDetails == null) {
            // Every call made while the cache is null starts a new request.
            mRestApi.getOrderStatusDetails().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderStatusDetailsList>() {
                @Override
                public void onCompleted() {
                    // Builds the list again once details have arrived. If the request delivered
                    // null items, mOrderStatusDetails stays null and the list is left as it is.
                    if (mOrderStatusDetails != null) {
                        updateStatusList();
                    }
                    UiUtils.hide(progressView);
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.hide(progressView);
                }

                @Override
                public void onNext(OrderStatusDetailsList items) {
                    // Null items leave the cache null, so onCompleted skips the rebuild.
                    if (items.getItems() != null) {
                        mOrderStatusDetails = items.getItems();
                    }
                }
            });
        } else {
            OrderStatus successStatus = null;
            ArrayList<OrderStatus> list = new ArrayList<>();
            for(OrderStatus status : mOrderDetails.getTracking()) {
                // Every status receives the order-level cancellable flag before it is added.
                status.setCancellable(mOrderDetails.getCancellable());
                {

                    list.add(status);
                    if(status.getState() != OrderStatus.OrderStatusState.PASSIVE) {
                        successStatus = status;
                    }
                }
            }

            // Drop passive statuses that precede the last non-passive one
            if(successStatus != null) {
                // Statuses are compared by identity. For states P, A, P, A, P the last non-passive
                // is the fourth; the loop removes the passives before it and gives A, A, P,
                // keeping the passive after it.
                Iterator<OrderStatus> it = list.iterator();
                while(it.hasNext()) {
                    OrderStatus status = it.next();
                    if(successStatus == status) {
                        break;
                    }

                    if(status.getState() == OrderStatus.OrderStatusState.PASSIVE) {
                        it.remove();
                    }
                }
            }

            // The adapter receives the item count and order id before the list itself.
            paymentsAdapter.setItemsCount(list.size());
            paymentsAdapter.setOrderId(mOrderDetails.getId());
            paymentsAdapter.replaceWith(list);
            listUpdated = true;
        }

        return listUpdated;
    }

    /**
     * An inner class because it reads mOrderDetails and hides this view's progress. Its private
     * constructor means only this view creates it. onNext attaches info to basket items,
     * onCompleted rebinds them through updateProducts, and onError only hides the progress view.
     */
    public class UpdateProductInfoObserver implements Observer<ProductInfoList> {

        private UpdateProductInfoObserver() {}

        @Override
        public void onCompleted() {
            updateProducts();
        }

        @Override
        public void onError(Throwable e) {
            UiUtils.hide(progressView);
        }

        @Override
        public void onNext(ProductInfoList productInfoList) {
            // An item with a pp_id or color_id above 0 matches only when both ids are equal. An
            // item with both at 0 or below matches when its product_id as a string equals
            // productInfo.id. If several infos match one item, the last one wins.
            if (productInfoList.getItems() == null || mOrderDetails.getItems() == null)
                return;

            for (ProductInfo productInfo : productInfoList.getItems()) {
                for (OrderHistoryBasketItem basketItem : mOrderDetails.getItems()) {
                    if ((basketItem.getPp_id() > 0 || basketItem.getColor_id() > 0)
                            && (basketItem.getPp_id() != productInfo.pp_id
                            || basketItem.getColor_id() != productInfo.color_id)) {
                        continue;
                    }

                    if ((basketItem.getPp_id() > 0 || basketItem.getColor_id() > 0)
                            || String.valueOf(basketItem.getProduct_id()).equals(productInfo.id)) {
                        basketItem.setMProductInfo(productInfo);
                    }
                }
            }
        }
    }

    /**
     * Rebinds the basket and chooses between the supplier shipping row and the regular shipping
     * row. It runs after product info is ready, or at once when the order already carries it.
     */
    private void updateProducts() {
        UiUtils.hide(progressView);
        orderBasketAdapter.replaceWith(mOrderDetails.getItems());
        if (mOrderDetails.isShowSupplierInfo() && mOrderDetails.getOrderSupplierInfo() != null) {
            int supplierDelivery = (int) Float.valueOf(mOrderDetails.getProcessing_costs()).floatValue();

            // When the cost is 0 and the order marks supplier delivery cost, the price text and
            // currency label are left as they were.
            if (supplierDelivery != 0 || !mOrderDetails.isSupplierDeliveryCost()) {
                shippingSupplierPrice.setText(String.valueOf(supplierDelivery));
                UiUtils.show(shippingSupplierPriceHrn);
            }

            UiUtils.hide(shippingPriceLayout);
            UiUtils.show(shippingSupplierLayout);
            UiUtils.show(supplierInfoLayout);

            supplierLogo.setHideOnLoadError(true);
            // The logo URL is set only when the logo is not visible, is null, or differs from the
            // loaded URL, so the same image is not loaded again on each refresh.
            if (!UiUtils.visible(supplierLogo) || mOrderDetails.getOrderSupplierInfo().getLogo() == null
                    || !mOrderDetails.getOrderSupplierInfo().getLogo()
                    .equals(supplierLogo.getOriginImageUrl())) {
                supplierLogo.setImageUrl(mOrderDetails.getOrderSupplierInfo().getLogo());
            }
            UiUtils.show(supplierLogo);
            UiUtils.hide(supplierName);
            campaignName.setPadding(0, 0, 0, 0);
        } else {
            UiUtils.hide(supplierInfoLayout);
            UiUtils.hide(shippingSupplierLayout);
            UiUtils.show(shippingPriceLayout);
            campaignName
                    .setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.app_padding_normal));
        }
    }

    /**
     * The fee row is shown only for a non-null, nonzero estimated cash-on-delivery fee, truncated
     * like the other amounts.
     */
    public void setFee() {
        if (mOrderDetails.getEstimated_cod_fee() != null && mOrderDetails.getEstimated_cod_fee() != 0f) {
            UiUtils.show(feeLayout);
            feePrice.setText(String.valueOf(mOrderDetails.getEstimated_cod_fee().intValue()));
        } else {
            UiUtils.hide(feeLayout);
        }
    }

    /**
     * A value of 0 leaves the layout as it was; a positive value is shown negated, so 75.9 becomes
     * "-75". setBonuses below works the same way.
     */
    private void setPersonalAccount(float value) {
        if (value > 0) {
            float v = -value;
            personalAccountDiscountText.setText(String.valueOf(Float.valueOf(v).intValue()));
            UiUtils.show(personalAccountDiscountLayout);
        }
    }

    private void setBonuses(float value) {
        if (value > 0) {
            float v = -value;
            bonusDiscountText.setText(String.valueOf(Float.valueOf(v).intValue()));
            UiUtils.show(bonusDiscountLayout);
        }
    }

    public void setTotalAmount(float value) {
        textTotalAmount.setText(String.valueOf(Float.valueOf(value).intValue()));
    }

    /**
     * The result goes to this view's onNext or onError; without a tracking number nothing is
     * requested and the progress view stays as it is.
     */
    public void reload() {
        if (trackingNumber != null) {
            UiUtils.show(progressView);
            mRestApi.getOrderDetails(trackingNumber).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    /**
     * Only stores the details; nothing is displayed until refresh runs from onNext.
     */
    public void setOrderDetails(OrderDetails orderDetails) {
        mOrderDetails = orderDetails;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * Opens the supplier's landing page only when the supplier info has a slug.
     */
    @OnClick(R.id.supplier_layout)
    public void onSupplierClicked() {
        if (mOrderDetails.getOrderSupplierInfo() != null
                && mOrderDetails.getOrderSupplierInfo().getSlug() != null) {
            LandingFragment
                    .show(getContext(), TabFragments.MENU, "supplier",
                            mOrderDetails.getOrderSupplierInfo().getSlug(), null);
        }
    }

    /**
     * Needs a SupportMapFragment with id map among the hosting fragment's child fragments. The
     * coordinates are stored because onMapReady runs later, and the schedule row is shown only for
     * a non-empty schedule.
     */
    public void onAvailableMap(String name, float longitude, float latitude, String schedule) {
        if (isHiddenFragment())
            return;

        mMapLongitude = longitude;
        mMapLatitude = latitude;
        UiUtils.show(mapLayout);
        UiUtils.hide(deliveryDivider);
        SupportMapFragment mapFragment = (SupportMapFragment) mBaseFragment.get()
                .getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        UiUtils.setVisible(!TextUtils.isEmpty(schedule), scheduleLayout);
        this.schedule.setText(schedule);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng position = new LatLng(mMapLatitude, mMapLongitude);
        // Centers on the stored point at zoom level 13 and puts a single marker there.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        googleMap.addMarker(markerOptions);
    }

    /**
     * Holds the application context weakly and shows a success or failure toast depending on the
     * Boolean it receives; errors are silent.
     */
    public static class CancelOrderObserver implements Observer<Boolean> {

        private final WeakReference<Context> mContext;

        public CancelOrderObserver(Context context) {
            mContext = new WeakReference<>(context.getApplicationContext());
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Boolean s) {
            Context context = mContext.get();
            if (context == null)
                return;

            if (s) {
                MKToast.show(context, R.string.cancel_order_success);
            } else {
                MKToast.show(context, R.string.cancel_order_not_success);
            }
        }
    }

    /**
     * Handles clicks only for a visible, non-global order with items. Navigation needs the item's
     * product info, but the analytics event is sent even when that info is missing.
     */
    @Subscribe
    public void onBasketItemClickEvent(OrderBasketAdapter.OnItemClickEvent event) {
        if (!isHiddenFragment() && event.get() instanceof OrderHistoryBasketItem
                && mOrderDetails != null
                && mOrderDetails.getItems() != null && !mOrderDetails.isGlobal()) {
            OrderHistoryBasketItem orderHistoryBasketItem = event.get();
            if (orderHistoryBasketItem != null && orderHistoryBasketItem.getMProductInfo() != null) {
                Source source = new Source(Source.SourceList.ORDER, Source.SourcePlace.PRODUCT,
                        mOrderDetails.getId(), 0, null);
                Navigation.showProduct(getContext(), orderHistoryBasketItem.getMProductInfo().getUuid(),
                        0, getContext().getString(R.string.order), source);
            }

            AnalyticsUtils.getHelper()
                    .pushOrderProductListItemClick(getContext(), mOrderDetails.getId(),
                            event.get(), event.getPosition());
        }
    }

    /**
     * A cancel request from a status row opens the cancel screen for the current order, and is
     * ignored before any order is set.
     */
    @Subscribe
    public void cancelOrder(StatusView.CancelOrderEvent event) {
        if(mOrderDetails == null) {
            return;
        }
        OrderCancelFragment.show(getContext(), mOrderDetails.getId());
    }

    /**
     * Picker callbacks: the method is stored and the picker redrawn so it reflects the new state.
     */
    @Override
    public void setPayment(Payment.PaymentMethod payment) {
        this.payment = payment;
        paymentSelectView.refresh();
    }

    @Override
    public Card getCard() {
        return card;
    }

    /**
     * Choosing a card starts payment at once with that card.
     */
    @Override
    public void setCard(Card card) {
        this.card = card;
        paymentSelectView.refresh();

        postPay(card);
    }

    /**
     * One set per saved card, then a final CARD set without a card, so two saved cards give three
     * sets.
     */
    @Override
    public List<PaymentSet> getAvailablePaymentSets() {
        List<PaymentSet> sets = new ArrayList<>();
        for(Card card : userCards) {
            sets.add(new PaymentSet(Payment.PaymentMethod.CARD, card));
        }

        sets.add(new PaymentSet(Payment.PaymentMethod.CARD));
        return sets;
    }

    @Override
    public BnplPaymentInfo getBnplPaymentInfo() {
        return null;
    }

    @Override
    public Payment.PaymentMethod getPayment() {
        return payment;
    }

    /**
     * Returns tracking data only when its label is non-empty; otherwise refresh leaves the
     * declaration row hidden.
     */
    private TrackingData getDeclarationNumber() {
        if (mOrderDetails.getData() != null && mOrderDetails.getData().getTracking() != null
                && !TextUtils.isEmpty(mOrderDetails.getData().getTracking().label)) {
            return mOrderDetails.getData().getTracking();
        }

        return null;
    }
}
