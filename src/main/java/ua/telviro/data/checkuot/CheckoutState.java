/*
 * Holds one checkout session: the user's choices of delivery subtype, address, recipient, payment
 * method, card, bonuses, personal account, promo code and BNPL options, together with the latest
 * server quote in mCheckoutRequest. Setters that change the price call checkoutProceedData, which
 * sends a quote request through RestApi. The reply is merged back by an observer, and refreshState
 * then prunes choices that no longer fit and posts EventCheckoutChanged on EventBus.
 * updateCheckoutInfo loads a full quote by zipping five requests through JoinCheckoutInfo, and
 * checkoutSubmitData confirms the order. Card balance and top-up status are polled on a
 * main-looper Handler, and periodic balance refresh is handed to BalanceRefreshHelper.
 */
package ua.telviro.data.checkuot;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.alarm.ExpireManager;
import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.Bonus;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.data.rest.entities.api2.AddressCity;
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.data.rest.entities.api2.BasketItem;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.Card;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmAddress;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmData;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmDelivery;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmPayment;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse;
import ua.telviro.data.rest.entities.api2.CheckoutRequest;
import ua.telviro.data.rest.entities.api2.CheckoutRequestData;
import ua.telviro.data.rest.entities.api2.CheckoutResultContentInfo;
import ua.telviro.data.rest.entities.api2.CheckoutSkuItem;
import ua.telviro.data.rest.entities.api2.Hint;
import ua.telviro.data.rest.entities.api2.Payment;
import ua.telviro.data.rest.entities.api2.Payment.PaymentMethod;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.UserAddressList;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.data.rest.entities.api2.WarehouseAddressList;
import ua.telviro.data.rest.entities.api2.address.WarehousesAddress;
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum;
import ua.telviro.data.rest.entities.api2.bnpl.checkout.PaymentInfo;
import ua.telviro.data.rest.entities.api2.checkout.BnplPaymentTabButton;
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee;
import ua.telviro.data.rest.entities.api2.checkout.TryBlack;
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint;
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CostsHint;
import ua.telviro.data.rest.entities.api2.checkout.black_hint.QuoteHints2;
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentHint;
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo;
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplTypeUiOption;
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance;
import ua.telviro.data.rest.entities.api2.freebank.card.balance.TopUpCardStatus;
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem;
import ua.telviro.data.rest.entities.api2.order.DontCallMeCheckbox;
import ua.telviro.data.rest.entities.api2.product.sections.delivery.TryBlackBlock;
import ua.telviro.data.rest.entities.api2.purchase.Source;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.address.CountryUtils;
import ua.telviro.ui.checkout.NewCheckoutFragment;
import ua.telviro.ui.payment.select.PaymentProviderInterface;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

public class CheckoutState implements PaymentProviderInterface {

    /**
     * Maximum number of re-polls pollNortazoCardBalance makes after its first request when the
     * balance has not changed. With BALANCE_TIMEOUT that adds up to 25 × 3000 ms = 75 s of delays.
     */
    final static Integer POLL_MAX_COUNT = 25;
    /**
     * Delay in milliseconds between two poll requests. Both pollNortazoCardBalance and
     * pollTopUpStatus use it.
     */
    private static final int BALANCE_TIMEOUT = 3000;

    /**
     * Saved card the user chose. Whenever it is non-null, getCheckoutConfirmPayment sends its id,
     * whatever the payment method.
     */
    private Card card;

    /**
     * short_name of the chosen delivery subtype, with "" meaning none. Every writer maps null to
     * "", so the many getDelivery().equals(...) calls can rely on it being non-null.
     */
    private String delivery = "";
    /**
     * Current payment method. NOT_SET stands for "none chosen"; every writer maps null to NOT_SET.
     */
    private Payment.PaymentMethod payment = Payment.PaymentMethod.NOT_SET;
    /**
     * Basket last stored by updateBasketItems. It is compared with the next basket to detect
     * changes, and its items' expire alarms are cleared after a confirm.
     */
    private List<BasketList> mBasketItems;

    /**
     * Latest quote from the server, replaced on each reply. It is null before the first load and
     * after reset, and most getters return a neutral value in that case.
     */
    private CheckoutRequest mCheckoutRequest;
    private final RestApi mRestApi;
    private final ExpireManager mExpireManager;

    /**
     * Goods total pushed in through updateTotalPrice. The local price formulas use it when the
     * quote has no amountToPay, and refreshState compares bonuses against it.
     */
    private float mTotalPrice;
    private float mTotalEconomy;
    /**
     * Saved address used for courier subtypes ("carrier", "carrier-pl") when no currentAddress is
     * chosen. It is re-resolved by id whenever a full quote arrives.
     */
    private Address carrierAddress;
    private WarehouseAddress warehouseAddress;
    /**
     * Saved address picked through setCurrentAddress. When set, it overrides carrierAddress,
     * warehouseAddress and the separate name/phone fields as the recipient source.
     */
    private Address currentAddress;
    /**
     * Last choice on the BNPL page of the payment pager. It starts as NOT_SET and is filled lazily
     * by getLastSelectedBnplPayment.
     */
    private PaymentSet lastSelectedBnplPayment;
    private List<Bonus> bonuses;

    private String firstName;
    private String lastName;
    private String middleName;
    private String phone;

    /**
     * Recipient fields for courier delivery, kept apart from the pickup fields above. The name and
     * phone getters and setters pick a pair through isCurrier, so the same setter writes a
     * different field depending on the current delivery.
     */
    private String firstNameDeliveryCarrier;
    private String lastNameDeliveryCarrier;
    private String middleNameDeliveryCarrier;
    private String phoneDeliveryCarrier;

    private boolean usePersonalAccount;
    private String promoCode;
    /**
     * Last choice on the full-payment page of the pager. It is filled lazily from the server
     * default by getLastSelectedCardOrCashPayment.
     */
    private PaymentSet lastSelectedCardOrCashPayment;

    /**
     * Number of quote requests in flight, kept by showSubmitProgress so the progress shows once
     * and hides only when the last request ends.
     */
    private int submitProgressShowCount;

    private boolean useCashback;

    /**
     * Do-not-call flag, where null means unknown and then nothing is sent. Quote requests include
     * it only when callMeBackIsUserChoice is true, while confirm requests include it whenever it
     * is non-null.
     */
    private Boolean callMeBack;
    private boolean callMeBackIsUserChoice;

    private String checkoutConfirmOrderCode;

    private boolean showBnplContract;
    private String selectedBnplCode;

    /**
     * Index of the BNPL option picked in the UI. The suboption index starts at -1, and reset puts
     * both back to these values.
     */
    private int savedBnplOptionIndex = 0;
    private int savedBnplSuboptionIndex = -1;

    /**
     * Set by checkIfTopUp once the card balance differs from the one stored in the quote. It ends
     * pollNortazoCardBalance early.
     */
    private boolean isTopUpSuccess = false;
    /**
     * Re-polls made so far by pollNortazoCardBalance, set back to 0 by cancelPolling.
     */
    private int currentPollNortazoCard = 0;

    /**
     * Main-looper Handler, created lazily and shared by both pollers. topUpRunnable is the pending
     * poll, kept so cancelPolling can remove it; each poller calls cancelPolling first, so only
     * one poll loop is scheduled at a time.
     */
    private Handler topUpHandler;
    private Runnable topUpRunnable;

    /**
     * Read in the Rx callbacks and in the runnable. It is checked both before sending and on each
     * reply, so a reply that lands after cancelPolling schedules nothing.
     */
    private volatile boolean topUpPollingCancelled;

    private final BalanceRefreshHelper balanceRefreshHelper;

    /**
     * Callbacks for the top-up pollers. onShowDialog(true) is sent when pollTopUpStatus starts,
     * and onShowDialog(false) when a poll fails or the balance poll finishes.
     */
    public interface TopUpStatusListener {
        void onStatus(TopUpCardStatus status);

        void onError(Throwable e);

        void onShowDialog(boolean isShown);
    }

    /**
     * Both last-selected sets start as NOT_SET so that their getters fill them lazily. The
     * BalanceProvider reads and writes the balance held in the current quote: with no quote it
     * reads null and drops writes.
     */
    public CheckoutState(final RestApi restApi, ExpireManager expireManager) {
        mRestApi = restApi;
        mExpireManager = expireManager;
        lastSelectedBnplPayment = new PaymentSet(payment, null);
        lastSelectedCardOrCashPayment = new PaymentSet(payment, null);
        balanceRefreshHelper = new BalanceRefreshHelper(restApi, new BalanceRefreshHelper.BalanceProvider() {
            @Override
            public NortazoCardBalance getCurrentBalance() {
                return mCheckoutRequest != null ? mCheckoutRequest.nortazoCardBalance : null;
            }

            @Override
            public boolean hasNortazoCard() {
                return CheckoutState.this.hasNortazoCard();
            }

            @Override
            public void setBalance(NortazoCardBalance balance) {
                if (mCheckoutRequest != null) {
                    mCheckoutRequest.setNortazoCardBalance(balance);
                }
            }
        });
    }

    /**
     * Selects the only available method when nothing is chosen yet, and setPayment then sends a
     * quote. getAvailablePayments builds a fresh list on each call, for example [CARD] for a
     * delivery that offers only cards.
     */
    public void autoSelectSinglePaymentType() {
        if (getPayment() == PaymentMethod.NOT_SET) {
            if (getAvailablePayments().size() == 1 && getAvailablePayments().get(0) != null) {
                if (getPayment() == PaymentMethod.CARD &&
                        (getCheckoutInfo() != null) &&
                        (getCheckoutInfo().mProfileInfo != null) &&
                        (getCheckoutInfo().mProfileInfo.cards != null) &&
                        (getCheckoutInfo().mProfileInfo.cards.size() > 0)) {
                    return;
                }
                setPayment(getAvailablePayments().get(0));
            }
        }
    }

    /**
     * Applies the server's defaultPayment only when its method is offered for the current delivery
     * and no method is chosen yet. For CARD, the card is set before setPayment so that the quote
     * request it sends already carries the card id.
     */
    public void autoSelectDefaultPayment() {
        if (getCheckoutInfo() != null
                && getCheckoutInfo().defaultPayment != null
                && getAvailablePayments().contains(getCheckoutInfo().defaultPayment.method)) {

            if (getPayment() != PaymentMethod.NOT_SET) {
                return;
            }

            if (getCheckoutInfo().defaultPayment.method == PaymentMethod.CARD
                    && getCheckoutInfo().defaultPayment.card != null
                    && getCheckoutInfo().mProfileInfo != null
                    && getCheckoutInfo().mProfileInfo.cards != null) {
                // defaultPayment.card holds the card id
                final Optional<Card> card = getCheckoutInfo().mProfileInfo.cards.stream()
                        .filter(it -> getCheckoutInfo().defaultPayment.card == it.id)
                        .findFirst();
                card.ifPresent(this::setCard);
            }
            setPayment(getCheckoutInfo().defaultPayment.method);
        }
    }

    /**
     * Skipped when the server flagged the address as invalid or missing a floor, because
     * refreshState would clear it again. It passes false, so no request is sent, and
     * setCurrentAddress may still refuse the address and return false.
     */
    public void autoSelectDefaultAddress() {
        if (getCheckoutInfo() != null
                && getCheckoutInfo().defaultDelivery != null
                && getCurrentAddress() == null
                && !Boolean.TRUE.equals(getCheckoutInfo().isInvalidAddress)
                && !Boolean.TRUE.equals(getCheckoutInfo().isMissedFloorNumber)) {
            setCurrentAddress(getCheckoutInfo().defaultDelivery, false);
        }
    }

    /**
     * setDelivery also resets the payment and carrier recipient fields and runs refreshState.
     */
    public void autoSelectSingleDeliveryType() {
        if (mCheckoutRequest != null && mCheckoutRequest.delivery_subtypes != null && mCheckoutRequest.delivery_subtypes.size() == 1) {
            setDelivery(mCheckoutRequest.delivery_subtypes.get(0).short_name);
        }
    }

    /**
     * An empty code is routed to removePromoCode. Without a quote or basket items the call does
     * nothing. Otherwise the code goes out with the next quote, and the server reports the
     * accepted code in promocode_applied.
     */
    public void applyPromoCode(String promocode) {

        if (TextUtils.isEmpty(promocode)) {
            removePromoCode();
            return;
        }

        if (mCheckoutRequest == null || mCheckoutRequest.items == null) return;

        promoCode = promocode;
        checkoutProceedData();
    }

    /**
     * The BNPL tab getters here pass quote fields through, returning null or false while no quote
     * is loaded.
     */
    public BnplPaymentTabButton bnplPaymentTabButton() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.bnplPaymentTabButton;
    }

    public boolean bnplPaymentTabCanOrder() {
        if (mCheckoutRequest == null) return false;
        return mCheckoutRequest.bnplPaymentTabCanOrder;
    }

    public CheckoutHint bnplPaymentTabHint() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.bnplPaymentTabHint;
    }

    public boolean bnplPaymentTabShow() {
        if (mCheckoutRequest == null) return false;
        return mCheckoutRequest.bnplPaymentTabShow;
    }

    public List<BnplTypeUiOption> bnplPaymentTabUiOptions() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.bnplPaymentTabUiOptions;
    }

    public boolean canShowPromoCodeInput() {
        return getCheckoutInfo() != null && getCheckoutInfo().showPromocodeInput;
    }

    /**
     * Resets the counter, raises the cancel flag and removes any pending poll. A request already
     * in flight still delivers its reply, but the flag makes it stop there. isTopUpSuccess is left
     * unchanged.
     */
    public void cancelPolling() {
        currentPollNortazoCard = 0;
        topUpPollingCancelled = true;
        if (topUpHandler != null && topUpRunnable != null) {
            topUpHandler.removeCallbacks(topUpRunnable);
        }
        topUpRunnable = null;
    }

    // The top-up counts as done once a balance is known for the first time or the total has changed
    private void checkIfTopUp(NortazoCardBalance balance) {
        // Must run before mCheckoutRequest is replaced, because it compares against the balance in
        // the old quote. For example, stored 100 and new 150 counts as a top-up; stored 100 and
        // new 100 does not.
        if (balance != null && mCheckoutRequest != null) {
            if (mCheckoutRequest.nortazoCardBalance == null) {
                isTopUpSuccess = true;
            } else if (!Objects.equals(mCheckoutRequest.nortazoCardBalance.getUahTotalNow(), balance.getUahTotalNow())) {
                isTopUpSuccess = true;
            }
        }
    }

    /**
     * Builds quote data with confirm=false. When that is null, because there is no quote or no
     * SKUs, only the local refreshState runs. Otherwise the progress counter goes up and the reply
     * is merged by CheckoutSimpleProceedObserver, which brings it back down.
     */
    public void checkoutProceedData() {
        CheckoutConfirmData data = getCheckoutConfirmData(false);
        if (data != null) {
            showSubmitProgress(true);
            mRestApi.checkoutProceed(data, FirebaseHelper.INSTANCE.getWebKcid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckoutSimpleProceedObserver());
        } else {
            refreshState();
        }
    }

    /**
     * Empty lists and strings are returned as null in these three getters, so callers need to test
     * only for null.
     */
    public List<PaymentInfo> confirmationBlockRows() {
        if (mCheckoutRequest != null
                && mCheckoutRequest.confirmationBlockRows != null
                && !mCheckoutRequest.confirmationBlockRows.isEmpty())
            return mCheckoutRequest.confirmationBlockRows;
        return null;
    }

    public List<ConfirmationSummaryBlockItem> confirmationBlockSummary() {
        if (mCheckoutRequest != null
                && mCheckoutRequest.confirmationSummaryBlockItemSummary != null
                && !mCheckoutRequest.confirmationSummaryBlockItemSummary.isEmpty())
            return mCheckoutRequest.confirmationSummaryBlockItemSummary;
        return null;
    }

    public String confirmationButtonText() {
        if (mCheckoutRequest != null
                && mCheckoutRequest.confirmationButtonText != null
                && !mCheckoutRequest.confirmationButtonText.isEmpty())
            return mCheckoutRequest.confirmationButtonText;
        return null;
    }

    /**
     * Returns silently when getCheckoutConfirmData(true) is null, that is when isChackuotAvailable
     * fails or the delivery, address or method is incomplete. The analytics calls run right after
     * subscribing, before the server answers.
     */
    public void checkoutSubmitData(Context context) {

        CheckoutConfirmData data = getCheckoutConfirmData(true);
        if (data == null) return;

        final Source source = MKAnalytics.get().getPurchaseSource();
        if (source != null) {
            data.setSource(source);
        }

        mRestApi.checkoutConfirm(data, FirebaseHelper.INSTANCE.getWebKcid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::requestMessageByKey)
                .subscribe(new CheckoutConfirmObserver());

        AnalyticsUtils.getHelper().pushCheckoutBuy(context);
        AnalyticsUtils.getHelper().setCheckoutSubmitInfo(getFinalPrice(), getDeliveryPrice());
    }

    /**
     * A non-empty messageText in the confirm reply is treated as a key into the checkout result
     * content. A failed content request turns into null through nullResultContentOnError, so the
     * confirm still succeeds and messageText becomes null.
     */
    private Observable<CheckoutConfirmResponse> requestMessageByKey(CheckoutConfirmResponse response) {
        if (response == null || TextUtils.isEmpty(response.messageText))
            return Observable.just(response);


        return mRestApi.getCheckoutResultContent()
                .onErrorReturn(CheckoutState::nullResultContentOnError)
                .map(new CheckoutResultContentObserver(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Error handler for onErrorReturn: swallows the error and emits null instead of failing the
     * chain.
     */
    public static CheckoutResultContentInfo nullResultContentOnError(Throwable throwable) {
        return null;
    }

    /**
     * Zip combiner that puts the profile, warehouse list, user addresses and card balance onto the
     * quote. Each address, and defaultDelivery, takes its country from the first subtype with the
     * same short_name. In the proceed path the addresses come in as null, so the reply's own
     * userAddresses stay.
     */
    public static class JoinCheckoutInfo implements Func5<CheckoutRequest, ProfileInfo, NortazoCardBalance, UserAddressList, WarehouseAddressList, CheckoutRequest> {

        private JoinCheckoutInfo() {
        }

        @Override
        public CheckoutRequest call(CheckoutRequest checkoutRequest, ProfileInfo profileInfo, NortazoCardBalance balance, UserAddressList addresses, WarehouseAddressList warehouseAddressList) {
            checkoutRequest.mProfileInfo = profileInfo;
            checkoutRequest.mWarehouseAddressList = warehouseAddressList;
            if (addresses != null) {
                for (Address address : addresses.items) {
                    for (CheckoutRequest.CheckoutDeliveryType type : checkoutRequest.delivery_subtypes) {
                        if (addresses.items != null && address.ds_subtype.equals(type.short_name)) {
                            address.country = type.country;
                            break;
                        }
                    }
                }
            }

            for (CheckoutRequest.CheckoutDeliveryType type : checkoutRequest.delivery_subtypes) {
                if (checkoutRequest.defaultDelivery != null && checkoutRequest.defaultDelivery.ds_subtype.equals(type.short_name)) {
                    checkoutRequest.defaultDelivery.country = type.country;
                }
            }

            if (addresses != null) {
                checkoutRequest.userAddresses = addresses.items;
            }
            // balance is null when the balance request failed, because the zip callers turn that
            // error into Observable.just(null).
            checkoutRequest.setNortazoCardBalance(balance);

            return checkoutRequest;
        }
    }

    /**
     * A Func1 used in map rather than an Observer. It replaces the message key with the looked-up
     * text, and sets it to null when the content or its infoType is null.
     */
    public class CheckoutResultContentObserver implements Func1<CheckoutResultContentInfo, CheckoutConfirmResponse> {

        private final CheckoutConfirmResponse mConfirmResponse;

        public CheckoutResultContentObserver(CheckoutConfirmResponse confirmResponse) {
            mConfirmResponse = confirmResponse;
        }

        @Override
        public CheckoutConfirmResponse call(CheckoutResultContentInfo checkoutResultContentInfo) {
            if (mConfirmResponse != null && !TextUtils.isEmpty(mConfirmResponse.messageText)) {
                mConfirmResponse.messageText =
                        checkoutResultContentInfo != null && checkoutResultContentInfo.infoType != null
                                ? checkoutResultContentInfo.infoType.get(mConfirmResponse.messageText)
                                : null;
            }

            return mConfirmResponse;
        }
    }

    /**
     * Skips the two courier subtypes and keeps subtypes whose country is null or equal to the
     * argument. For country X, a subtype of X or one with no country passes, while a subtype of
     * another country does not.
     */
    public ArrayList<String> getAvailableCheckoutDelivery(String country) {
        ArrayList<String> availableDeliveries = new ArrayList<>();
        for (CheckoutRequest.CheckoutDeliveryType deliveryType : getAvailableCheckoutDeliveryTypes()) {
            if (deliveryType.short_name.equals("carrier") || deliveryType.short_name.equals("carrier-pl")) {
                continue;
            }
            if (deliveryType.country == null || deliveryType.country.equals(country)) {
                availableDeliveries.add(deliveryType.short_name);
            }
        }
        return availableDeliveries;
    }

    /**
     * Keeps the server order of delivery_subtypes and filters out any subtype missing from
     * getAvailableDeliveries.
     */
    public List<CheckoutRequest.CheckoutDeliveryType> getAvailableCheckoutDeliveryTypes() {
        List<String> availableDeliveries = getAvailableDeliveries();
        ArrayList<CheckoutRequest.CheckoutDeliveryType> availableDeliveryTypes = new ArrayList<>();
        if (mCheckoutRequest != null && mCheckoutRequest.delivery_subtypes != null) {
            for (CheckoutRequest.CheckoutDeliveryType deliveryType : mCheckoutRequest.delivery_subtypes) {
                if (availableDeliveries.contains(deliveryType.short_name)) {
                    availableDeliveryTypes.add(deliveryType);
                }
            }
        }
        return availableDeliveryTypes;
    }

    /**
     * A subtype counts only when it has a name and at least one payment method.
     */
    public List<String> getAvailableDeliveries() {
        ArrayList<String> availableDeliviries = new ArrayList<>();
        if (mCheckoutRequest != null && mCheckoutRequest.delivery_subtypes != null) {
            for (CheckoutRequest.CheckoutDeliveryType deliveryType : mCheckoutRequest.delivery_subtypes) {
                if (deliveryType.payment_methods != null && !deliveryType.payment_methods.isEmpty() && deliveryType.short_name != null) {
                    availableDeliviries.add(deliveryType.short_name);
                }
            }
        }

        return availableDeliviries;
    }

    /**
     * Returns an empty list unless CARD is offered. The first entry is CARD without a card, then
     * one CARD entry per saved card.
     */
    public List<PaymentSet> getAvailablePaymentCardSets() {
        ArrayList<PaymentSet> paymentSets = new ArrayList<>();
        if (!getAvailablePayments().contains(PaymentMethod.CARD)) {
            return paymentSets;
        }

        paymentSets.add(new PaymentSet(PaymentMethod.CARD));

        if (mCheckoutRequest != null && mCheckoutRequest.mProfileInfo != null && mCheckoutRequest.mProfileInfo.cards != null && !mCheckoutRequest.mProfileInfo.cards.isEmpty()) {
            for (Card card : mCheckoutRequest.mProfileInfo.cards) {
                paymentSets.add(new PaymentSet(PaymentMethod.CARD, card));
            }
        }

        return paymentSets;
    }

    /**
     * PERSONAL_ACCOUNT is left out because it is toggled with setUsePersonalAccount rather than
     * picked as a method.
     */
    @Override
    public List<PaymentSet> getAvailablePaymentSets() {
        ArrayList<PaymentSet> paymentSets = new ArrayList<>();
        final List<Payment.PaymentMethod> availablePayments = getAvailablePayments();
        for (PaymentMethod method : availablePayments) {
            if (method == PaymentMethod.PERSONAL_ACCOUNT) continue;
            paymentSets.add(new PaymentSet(method));
        }
        return paymentSets;
    }

    /**
     * Order is CARD per saved card, then BNPL per saved card, then the plain sets from
     * getAvailablePaymentSets. With two cards and both CARD and BNPL offered, that is 2 + 2
     * entries before the plain ones.
     */
    public List<PaymentSet> getAvailablePaymentWithCardAndBnplSets() {

        ArrayList<PaymentSet> paymentSets = new ArrayList<>();
        if (getAvailablePayments().contains(PaymentMethod.CARD)) {
            if (mCheckoutRequest != null && mCheckoutRequest.mProfileInfo != null && mCheckoutRequest.mProfileInfo.cards != null) {
                for (Card card : mCheckoutRequest.mProfileInfo.cards) {
                    paymentSets.add(new PaymentSet(PaymentMethod.CARD, card));
                }
            }
        }

        if (getAvailablePayments().contains(PaymentMethod.BNPL)) {
            if (mCheckoutRequest != null && mCheckoutRequest.mProfileInfo != null && mCheckoutRequest.mProfileInfo.cards != null) {
                for (Card card : mCheckoutRequest.mProfileInfo.cards) {
                    paymentSets.add(new PaymentSet(PaymentMethod.BNPL, card));
                }
            }
        }

        final List<PaymentSet> availablePaymentSets = getAvailablePaymentSets();
        if (!availablePaymentSets.isEmpty()) {
            paymentSets.addAll(availablePaymentSets);
        }

        return paymentSets;
    }

    /**
     * Same as above without the BNPL entries: CARD per saved card first, then the plain sets.
     */
    public List<PaymentSet> getAvailablePaymentWithCardSets() {
        ArrayList<PaymentSet> paymentSets = new ArrayList<>();
        if (getAvailablePayments().contains(PaymentMethod.CARD)) {
            if (mCheckoutRequest != null && mCheckoutRequest.mProfileInfo != null && mCheckoutRequest.mProfileInfo.cards != null) {
                for (Card card : mCheckoutRequest.mProfileInfo.cards) {
                    paymentSets.add(new PaymentSet(PaymentMethod.CARD, card));
                }
            }
        }

        final List<PaymentSet> availablePaymentSets = getAvailablePaymentSets();
        if (!availablePaymentSets.isEmpty()) {
            paymentSets.addAll(availablePaymentSets);
        }

        return paymentSets;
    }

    /**
     * Collects the methods of every subtype whose short_name equals the chosen delivery. The
     * result is empty with no quote or with delivery "", and a new list is built on each call.
     */
    public List<PaymentMethod> getAvailablePayments() {
        ArrayList<PaymentMethod> availablePayment = new ArrayList<>();

        String delivery = getDelivery();
        if (mCheckoutRequest != null && mCheckoutRequest.delivery_subtypes != null && !delivery.equals("")) {
            for (CheckoutRequest.CheckoutDeliveryType deliveryType : mCheckoutRequest.delivery_subtypes) {
                if (delivery.equals(deliveryType.short_name)) {
                    if (deliveryType.payment_methods != null) {
                        for (PaymentMethod paymentMethod : deliveryType.payment_methods) {
                            availablePayment.add(paymentMethod);
                        }
                    }
                }
            }
        }

        return availablePayment;
    }

    public List<Address> getAvailableUserAddresses() {
        return getAvailableUserAddresses(false);
    }

    public List<BasketList> getBasketItems() {
        if (mCheckoutRequest != null)
            return mCheckoutRequest.items;
        return null;
    }

    /**
     * When CARD is not offered, the list holds only a plain BNPL entry. Otherwise it holds BNPL
     * per saved card, followed by a plain BNPL entry last.
     */
    public List<PaymentSet> getBnplAvailablePaymentCardSets() {
        ArrayList<PaymentSet> paymentSets = new ArrayList<>();

        if (!getAvailablePayments().contains(PaymentMethod.CARD)) {
            paymentSets.add(new PaymentSet(PaymentMethod.BNPL));
            return paymentSets;
        }

        if (mCheckoutRequest != null && mCheckoutRequest.mProfileInfo != null && mCheckoutRequest.mProfileInfo.cards != null && !mCheckoutRequest.mProfileInfo.cards.isEmpty()) {
            for (Card card : mCheckoutRequest.mProfileInfo.cards) {
                paymentSets.add(new PaymentSet(PaymentMethod.BNPL, card));

            }
        }
        paymentSets.add(new PaymentSet(PaymentMethod.BNPL));
        return paymentSets;
    }

    public BnplPaymentHint getBnplPaymentHint() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.bnplPaymentHint;
    }

    @Override
    public BnplPaymentInfo getBnplPaymentInfo() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.bnplPaymentInfo;
    }

    public String getBnplSummary() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.bnplSummary;
    }

    @Override
    public Card getCard() {
        return card;
    }

    public Address getCarrierAddress() {
        return carrierAddress;
    }

    /**
     * Serves both quote (confirm=false) and confirm requests. A quote sends the typed promo code,
     * the contract-preview flag and dontCallMe only if the user chose it; a confirm sends only the
     * server-applied code and dontCallMe whenever known. Returns null with no SKUs, and for
     * confirm also without a subtype, an address or id, or a method.
     */
    public CheckoutConfirmData getCheckoutConfirmData(boolean confirm) {
        // && binds tighter than ||, so the availability check applies only when confirm is true.
        if (mCheckoutRequest == null || confirm && !isChackuotAvailable()) return null;

        CheckoutConfirmData data = new CheckoutConfirmData();
        data.setDelivery(getCheckoutConfirmDelivery());
        data.setPayment(getCheckoutConfirmPayment());
        data.setUseCashback(useCashback);
        data.setSkus(getSkus());
        data.setPromocode(confirm ? getPromoCodeApplied() : getPromoCode());
        if (!confirm) data.setGetBnplContractHtmlPreview(showBnplContract);
        if (confirm) {
            if (callMeBack != null) {
                data.setDontCallMe(callMeBack);
            }
        } else {
            if (callMeBack != null && callMeBackIsUserChoice) {
                data.setDontCallMe(callMeBack);
            }
        }

        if (data.getSkus() == null || (data.getSkus().isEmpty())) return null;

        if (confirm) {
            if (data.getDelivery() == null ||
                    data.getDelivery().subtype == null || data.getDelivery().subtype.equals("") ||
                    (data.getDelivery() != null && data.getDelivery().addressId == null && data.getDelivery().address == null)) {
                return null;
            }

            if (data.getPayment() == null || data.getPayment().method == null || data.getPayment().method == PaymentMethod.NOT_SET) {
                return null;
            }
        } else if (mCheckoutRequest.userAddresses == null || !isCheckoutQuoteRequest()) {
            data.setWithUserAddresses(true);
        }

        return data;
    }

    /**
     * Returns null without a subtype. The address comes from currentAddress first, then the
     * carrier address for courier subtypes, otherwise the warehouse address with the name/phone
     * fields. The middle name is passed only for Ukraine.
     */
    public CheckoutConfirmDelivery getCheckoutConfirmDelivery() {
        CheckoutConfirmDelivery delivery = new CheckoutConfirmDelivery();
        delivery.subtype = getDelivery();
        if (delivery.subtype == null || delivery.subtype.equals("")) return null;

        if (currentAddress != null) {
            if (CountryUtils.Companion.isUkraine(currentAddress.country)) {
                delivery.address = new CheckoutConfirmAddress(getCurrentAddress(), currentAddress.first_name, currentAddress.last_name, currentAddress.middle_name, currentAddress.phone);
            } else {
                delivery.address = new CheckoutConfirmAddress(getCurrentAddress(), currentAddress.first_name, currentAddress.last_name, currentAddress.phone);
            }
        } else if (isCurrier()) {
            // This runs only when currentAddress is null, so the country comes from the chosen
            // delivery subtype. The warehouse branch below does the same.
            if (CountryUtils.Companion.isUkraine(getDeliveryCountry())) {
                delivery.address = new CheckoutConfirmAddress(getCarrierAddress(), getFirstName(), getLastName(), getMiddleName(), getPhone());
            } else {
                delivery.address = new CheckoutConfirmAddress(getCarrierAddress(), getFirstName(), getLastName(), getPhone());
            }
        } else {
            if (CountryUtils.Companion.isUkraine(getDeliveryCountry())) {
                delivery.address = new CheckoutConfirmAddress(getWarehouseAddress(), getFirstName(), getLastName(), getMiddleName(), getPhone());
            } else {
                delivery.address = new CheckoutConfirmAddress(getWarehouseAddress(), getFirstName(), getLastName(), getPhone());
            }
        }

        // When the built address matches a saved one, only that address's id is sent and the
        // address body is dropped.
        if (mCheckoutRequest != null && mCheckoutRequest.userAddresses != null) {
            for (Address address : mCheckoutRequest.userAddresses) {
                if (delivery.address.isSameAddress(address)) {
                    delivery.addressId = address.id;
                    delivery.address = null;
                    break;
                }
            }
        }

        return delivery;
    }

    public String getCheckoutConfirmOrderCode() {
        return checkoutConfirmOrderCode;
    }

    /**
     * Collects bonus ids, then picks the method. PERSONAL_ACCOUNT is sent when the account covers
     * the whole price: for a price of 500, an account of 800 gives a used amount of 500, which
     * equals the price; an account of 300 gives 300, so the chosen method is sent instead.
     */
    public CheckoutConfirmPayment getCheckoutConfirmPayment() {
        CheckoutConfirmPayment payment = new CheckoutConfirmPayment();

        payment.bonuses = new ArrayList<>();
        if (getSelectedBonuses() != null) {
            for (Bonus bonus : getSelectedBonuses()) {
                payment.bonuses.add(bonus.id);
            }
        }
        if (isUsePersonalAccount() && (getUsedPersonalAccount() == getFinalPriceWithoutPersonalAccount())) {
            payment.method = PaymentMethod.PERSONAL_ACCOUNT;
        } else {
            payment.method = getPayment();
        }

        // With no method chosen, it returns with a null method and no card id.
        if (payment.method == null || payment.method == PaymentMethod.NOT_SET) {
            payment.method = null;
            return payment;
        }

        // NORTAZO_CARD is sent to the server as CARD, and the chosen card id tells the cards apart.
        if (payment.method == PaymentMethod.NORTAZO_CARD) {
            payment.method = PaymentMethod.CARD;
        }

        if (getCard() != null) {
            payment.card = getCard().id;
        }

        if (payment.method == PaymentMethod.BNPL) {
            if (selectedBnplCode != null) {
                payment.setSelectedBnplCode(selectedBnplCode);
            }
        }
        return payment;
    }

    /**
     * Returns the first subtype with the given name, or null when none matches.
     */
    public CheckoutRequest.CheckoutDeliveryType getCheckoutDeliveryType(String short_name) {
        for (CheckoutRequest.CheckoutDeliveryType type : mCheckoutRequest.delivery_subtypes) {
            if (type.short_name.equals(short_name)) {
                return type;
            }
        }
        return null;
    }

    public CheckoutRequest getCheckoutInfo() {
        return mCheckoutRequest;
    }

    /**
     * The first subtype that matches the delivery decides the result: its costsHint when it lists
     * payment methods, otherwise the loop goes on.
     */
    public List<CostsHint> getCostsHint() {
        String delivery = getDelivery();
        if (mCheckoutRequest == null || mCheckoutRequest.delivery_subtypes == null || delivery.equals("")) {
            return null;
        }

        for (CheckoutRequest.CheckoutDeliveryType deliveryType : mCheckoutRequest.delivery_subtypes) {
            if (delivery.equals(deliveryType.short_name)) {
                if (deliveryType.payment_methods != null) {
                    return deliveryType.costsHint;
                }
            }
        }

        return null;
    }

    public Address getCurrentAddress() {
        return currentAddress;
    }

    /**
     * Expects currentAddress to be set.
     */
    public String getCurrentAddressWithLabel(Resources resources) {
        return currentAddress.buildAddress(resources);
    }

    public String getDelivery() {
        return delivery;
    }

    /**
     * Local delivery cost, used when the quote has no delivery_price. A subtype that qualifies for
     * free delivery is skipped, which usually yields 0. The per-method price from costs is used
     * when present, else processing_cost. With the personal account on, the minimum cost wins when
     * goods plus that minimum fit in the account: goods 900, minimum 40, account 1000 gives 940 ≤
     * 1000, so 40.
     */
    public float getDeliveryCost() {
        if (mCheckoutRequest != null && mCheckoutRequest.delivery_subtypes != null) {
            for (CheckoutRequest.CheckoutDeliveryType deliveryType : mCheckoutRequest.delivery_subtypes) {
                if (getDelivery().equals(deliveryType.short_name) && !isFreeDelivery(deliveryType)) {
                    if (getPayment() != null) {
                        if (deliveryType.costs != null && deliveryType.costs.containsKey(getPayment())) {
                            if (isUsePersonalAccount()) {
                                float finalPriceWithoutDeliveryAndPersonalAccount = getFinalPriceWithoutDeliveryAndPersonalAccount();
                                boolean isCostGreaterThanPersonalAccount = (finalPriceWithoutDeliveryAndPersonalAccount + deliveryType.getMinCost()) <= mCheckoutRequest.personal_account;
                                if (isCostGreaterThanPersonalAccount) {
                                    return deliveryType.getMinCost();
                                }
                            }
                            return deliveryType.costs.get(getPayment());
                        }
                    }
                    if (isUsePersonalAccount()) {
                        float finalPriceWithoutDeliveryAndPersonalAccount = getFinalPriceWithoutDeliveryAndPersonalAccount();
                        boolean isCostGreaterThanPersonalAccount = (finalPriceWithoutDeliveryAndPersonalAccount + deliveryType.getMinCost()) <= mCheckoutRequest.personal_account;
                        if (isCostGreaterThanPersonalAccount) {
                            return deliveryType.getMinCost();
                        }
                    }
                    return deliveryType.processing_cost;
                }
            }
        }

        return 0;
    }

    /**
     * The server's delivery_price wins; otherwise the local calculation is used.
     */
    public float getDeliveryPrice() {
        if (mCheckoutRequest != null) {
            if (mCheckoutRequest.delivery_price != null) {
                return mCheckoutRequest.delivery_price;
            }
        }
        return getDeliveryCost();
    }

    public float getDiscount() {
        return mTotalEconomy;
    }

    public List<CheckoutRequest.Discounts> getDiscounts() {
        return mCheckoutRequest.discounts;
    }

    public Boolean getDontCallMe() {
        return mCheckoutRequest.dontCallMe;
    }

    public DontCallMeCheckbox getDontCallMeCheckboxDefault() {
        return mCheckoutRequest.dontCallMeDefault;
    }

    /**
     * The server's amountToPay wins. Otherwise: total minus bonuses (floored at 0), plus delivery,
     * minus the personal account, minus promo discounts. Example: 1000 - 100 + 50 - 200 - 30 =
     * 720. The result is floored at 0 after the promo discount is subtracted.
     */
    public float getFinalPrice() {
        if (mCheckoutRequest != null && mCheckoutRequest.amountToPay != null) {
            return mCheckoutRequest.amountToPay;
        }

        float finalPriceWithoutPersonalAccount = getFinalPriceWithoutPersonalAccount();
        if (isUsePersonalAccount()) {
            // The whole account is subtracted here, without the cap used in
            // getUsedPersonalAccount, and the floor at 0 below absorbs any excess. For example, a
            // price of 300 with an account of 500 gives -200, returned as 0.
            finalPriceWithoutPersonalAccount -= mCheckoutRequest.personal_account;
        }
        finalPriceWithoutPersonalAccount -= getPromoCodeDiscount();
        if (finalPriceWithoutPersonalAccount < 0) {
            return 0;
        }
        return finalPriceWithoutPersonalAccount;
    }

    /**
     * Bonuses above the goods total floor at 0; 100 of goods with 120 of bonuses gives 0, not -20.
     */
    private float getFinalPriceWithoutDeliveryAndPersonalAccount() {
        float finalPriceWithoutPersonalAccount = mTotalPrice - getSelectedBonusesAmount();
        if (finalPriceWithoutPersonalAccount < 0) {
            return 0;
        }
        return finalPriceWithoutPersonalAccount;
    }

    private float getFinalPriceWithoutPersonalAccount() {
        return getFinalPriceWithoutDeliveryAndPersonalAccount() + getDeliveryPrice();
    }

    /**
     * The name and phone getters choose only between courier and pickup fields. Unlike the is*Set
     * methods, they do not look at currentAddress.
     */
    public String getFirstName() {
        if (isCurrier()) {
            return firstNameDeliveryCarrier;
        }

        return firstName;
    }

    /**
     * The preview is requested only by quotes sent while showBnplContract was true.
     */
    public String getHtmlContract() {
        if (mCheckoutRequest == null)
            return null;
        return mCheckoutRequest.bnplContractHtmlPreview;
    }

    public NortazoCardBalance getNortazoCardBalance() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.nortazoCardBalance;
    }

    public String getLastName() {
        if (isCurrier()) {
            return lastNameDeliveryCarrier;
        }

        return lastName;
    }


    /**
     * Lazily builds a default of BNPL with the first saved card, or without a card. The result is
     * stored, so later calls return the same set.
     */
    public PaymentSet getLastSelectedBnplPayment() {
        if (lastSelectedBnplPayment.paymentMethod == PaymentMethod.NOT_SET) {
            if (mCheckoutRequest != null &&
                    mCheckoutRequest.mProfileInfo != null &&
                    mCheckoutRequest.mProfileInfo.cards != null && !mCheckoutRequest.mProfileInfo.cards.isEmpty()) {
                lastSelectedBnplPayment = new PaymentSet(PaymentMethod.BNPL, mCheckoutRequest.mProfileInfo.cards.get(0));
            } else {
                lastSelectedBnplPayment = new PaymentSet(PaymentMethod.BNPL, null);
            }
        }
        return lastSelectedBnplPayment;
    }

    /**
     * Lazily takes the server's defaultPayment when it is offered for the current delivery, using
     * the current card for CARD. When it is not offered the set stays NOT_SET, and the next call
     * tries again.
     */
    public PaymentSet getLastSelectedCardOrCashPayment() {
        if (lastSelectedCardOrCashPayment.paymentMethod == PaymentMethod.NOT_SET) {
            if (getCheckoutInfo() != null
                    && getCheckoutInfo().defaultPayment != null
                    && getAvailablePayments().contains(getCheckoutInfo().defaultPayment.method)) {
                if (getCheckoutInfo().defaultPayment.method == PaymentMethod.CARD) {
                    lastSelectedCardOrCashPayment = new PaymentSet(getCheckoutInfo().defaultPayment.method, getCard());
                } else {
                    lastSelectedCardOrCashPayment = new PaymentSet(getCheckoutInfo().defaultPayment.method, null);

                }
            }
        }
        return lastSelectedCardOrCashPayment;
    }

    public PaymentSet getLastSelectedPayment(boolean isBnpl) {
        if (isBnpl)
            return getLastSelectedBnplPayment();

        return getLastSelectedCardOrCashPayment();
    }

    public String getMiddleName() {
        if (isCurrier()) {
            return middleNameDeliveryCarrier;
        }

        return middleName;
    }

    public int getOrdersCount() {
        if (mCheckoutRequest != null) {
            return mCheckoutRequest.ordersCount;
        }
        return 0;
    }

    public float getOverWeight() {
        return mCheckoutRequest != null ? mCheckoutRequest.overweight : 0;
    }

    public String getOverWeightMessage() {
        return mCheckoutRequest != null ? mCheckoutRequest.overweightMessage : null;
    }

    @Override
    public PaymentMethod getPayment() {
        return payment;
    }

    public String getPhone() {
        if (isCurrier()) {
            return phoneDeliveryCarrier;
        }

        return phone;
    }
    /**
     * setPhone strips "+", so it is added back here: "123456" becomes "+123456", while an empty or
     * null phone is returned unchanged.
     */
    public String getPhoneNumberInCountryFormat() {
        String phone = getPhone();

        if (!TextUtils.isEmpty(phone) && !phone.startsWith("+")) {
            phone = "+" + phone;
        }

        return phone;
    }

    /**
     * Sums quantity over every item in every list; lists with quantities 2 and 3 give 5.
     */
    public int getProductsCount() {
        List<BasketList> basketList = getBasketItems();
        if (basketList == null) {
            return 0;
        }
        int quantityCount = 0;
        for (BasketList basketList2 : getBasketItems()) {
            if (basketList2.items != null) {
                for (BasketItem basketItem : basketList2.items) {
                    quantityCount += basketItem.quantity;
                }
            }
        }
        return quantityCount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    /**
     * An empty applied code is reported as null.
     */
    public String getPromoCodeApplied() {
        if (mCheckoutRequest != null && mCheckoutRequest.promocode_applied != null && !mCheckoutRequest.promocode_applied.isEmpty()) {
            return mCheckoutRequest.promocode_applied;
        }
        return null;
    }

    /**
     * Sums the PROMOCODE discounts and skips null entries and null values; discounts of 20 and 10
     * give 30.
     */
    public float getPromoCodeDiscount() {
        float promocodeDiscount = 0;
        if (mCheckoutRequest != null && mCheckoutRequest.discounts != null) {
            for (CheckoutRequest.Discounts discounts : mCheckoutRequest.discounts) {
                if (discounts == null || discounts.value == null) {
                    continue;
                }
                if (discounts.type == CheckoutRequest.DiscountType.PROMOCODE) {
                    promocodeDiscount += discounts.value;
                }
            }
        }

        return promocodeDiscount;
    }

    public List<QuoteFee> getQuoteFees() {
        return mCheckoutRequest.quoteFees;
    }

    public List<Hint> getQuoteHints() {
        return mCheckoutRequest.quoteHints;
    }

    /**
     * The hints stay hidden until a payment method is chosen.
     */
    public QuoteHints2 getQuoteHints2() {
        if (mCheckoutRequest == null || mCheckoutRequest.quoteHints2 == null || getPayment() == null || getPayment() == PaymentMethod.NOT_SET) {
            return null;
        }
        return mCheckoutRequest.quoteHints2;
    }

    /**
     * Only the first basket list's supplier is read.
     */
    public String getRichDeliveryDesc() {

        if (getBasketItems() == null || getBasketItems().isEmpty() || getBasketItems().get(0).mSupplier == null) {
            return null;
        }
        return getBasketItems().get(0).mSupplier.richDeliveryDesc;
    }

    public int getSavedBnplOptionIndex() {
        return savedBnplOptionIndex;
    }

    public int getSavedBnplSuboptionIndex() {
        return savedBnplSuboptionIndex;
    }

    public String getSelectedBnplCode() {
        return selectedBnplCode;
    }

    public List<Bonus> getSelectedBonuses() {
        return bonuses;
    }

    /**
     * The first selected bonus, the one setBonus stores; null when none is selected.
     */
    public Bonus getBonus() {
        return bonuses != null && !bonuses.isEmpty() ? bonuses.get(0) : null;
    }

    /**
     * Returns 0 when nothing is selected. While the quote has a discounts list, the server's
     * BONNUS discounts are summed, and an empty list gives 0. Otherwise the local bonus amounts
     * are summed: selected bonuses of 50 and 30 give 80.
     */
    public float getSelectedBonusesAmount() {
        if (bonuses == null) {
            return 0;
        }
        if (mCheckoutRequest != null && mCheckoutRequest.discounts != null) {
            float bonusesAmount = 0;
            for (CheckoutRequest.Discounts discounts : mCheckoutRequest.discounts) {
                if (discounts == null || discounts.value == null) {
                    continue;
                }
                if (discounts.type == CheckoutRequest.DiscountType.BONNUS) {
                    bonusesAmount += discounts.value;
                }
            }
            return bonusesAmount;
        }

        float bonusesAmount = 0;
        for (Bonus bonus : bonuses) {
            bonusesAmount += bonus.amount;
        }
        return bonusesAmount;
    }

    public boolean getShowBnplContract() {
        return showBnplContract;
    }

    /**
     * One SKU per basket item across all lists, in basket order.
     */
    public List<CheckoutSkuItem> getSkus() {
        ArrayList<CheckoutSkuItem> items = new ArrayList<>();
        if (getBasketItems() != null)
            for (BasketList list : getBasketItems()) {
                if (list.items != null)
                    for (BasketItem item : list.items) {
                        items.add(new CheckoutSkuItem(item));
                    }

            }
        return items;
    }

    /**
     * Returns the quote's total_price once a quote exists. The local price formulas still use
     * mTotalPrice.
     */
    public float getTotalPrice() {
        if (mCheckoutRequest != null) {
            return mCheckoutRequest.total_price;
        }
        return mTotalPrice;
    }

    public TryBlack getTryBlack() {
        return mCheckoutRequest.tryBlack;
    }

    public TryBlackBlock getTryBlackBlock() {
        return mCheckoutRequest.tryBlackBlock;
    }

    public TryBlackBlock getTryBlackBlockCheckout() {
        if (mCheckoutRequest == null) return null;
        return mCheckoutRequest.tryBlackBlockCheckout;
    }

    /**
     * Returns an empty list rather than null when there are no bonuses.
     */
    public List<Bonus> getUsableBonusList() {
        if (mCheckoutRequest != null && mCheckoutRequest.bonuses != null) {
            return mCheckoutRequest.bonuses.getUseble();
        }

        return new ArrayList<>();
    }

    /**
     * Amount of the account actually used: the smaller of the account and the price without it, or
     * 0 when the account is unavailable or switched off. A price of 500 with an account of 300
     * gives 300; with 800 it gives 500.
     */
    public float getUsedPersonalAccount() {
        float finalPriceWithoutPersonalAccount = 0;
        if (hasPersonalAccount() && isUsePersonalAccount()) {
            finalPriceWithoutPersonalAccount = getFinalPriceWithoutPersonalAccount();

            if (!(mCheckoutRequest.personal_account > finalPriceWithoutPersonalAccount)) {
                finalPriceWithoutPersonalAccount = mCheckoutRequest.personal_account;
            }
        }

        return finalPriceWithoutPersonalAccount;
    }

    public WarehouseAddress getWarehouseAddress() {
        return warehouseAddress;
    }

    /**
     * An empty basket, or any list without a supplier slug, gives false.
     */
    public boolean hasAllMarketV4Suppliers() {
        final List<BasketList> basketItems = getBasketItems();
        if (basketItems == null || basketItems.isEmpty()) return false;
        for (BasketList basketItem : getBasketItems()) {
            if (TextUtils.isEmpty(basketItem.getSupplierSlug()))
                return false;
        }
        return true;
    }

    /**
     * True only when at least one usable bonus is not disabled.
     */
    public boolean hasBonuses() {
        boolean has = false;
        for (Bonus bonus : getUsableBonusList()) {
            if (!bonus.disabled) {
                has = true;
                break;
            }
        }
        return getUsableBonusList().size() > 0 && has;
    }

    /**
     * The account must be offered as a method for the current delivery and have a positive
     * balance.
     */
    public boolean hasPersonalAccount() {
        if (mCheckoutRequest == null) {
            return false;
        }
        if (!getAvailablePayments().contains(PaymentMethod.PERSONAL_ACCOUNT)) {
            return false;
        }
        return mCheckoutRequest.personal_account > 0;
    }

    /**
     * True when the typed code is the one the server applied, or when the server returned a
     * non-empty promocodeHint for it.
     */
    public boolean hasPromoCode() {
        return mCheckoutRequest != null
                && !TextUtils.isEmpty(getPromoCode()) &&
                (getPromoCode().equals(mCheckoutRequest.promocode_applied) || !TextUtils.isEmpty(mCheckoutRequest.promocodeHint));
    }

    /**
     * All four checks must pass; isPhoneSet is already part of isPersonalDataSet.
     */
    public boolean isChackuotAvailable() {
        return isDeliverySelected() &&
                isPersonalDataSet() &&
                isPaymentSet() &&
                isPhoneSet();
    }

    public boolean isCheckoutQuoteRequest() {
        return mCheckoutRequest instanceof CheckoutRequest.CheckoutQuoteRequest;
    }

    private boolean isCurrier() {
        return getDelivery().equals("carrier") || getDelivery().equals("carrier-pl");
    }

    /**
     * The delivery must be set and be backed either by a current address of the same subtype or by
     * a chosen warehouse address. A carrier address alone does not count.
     */
    public boolean isDeliverySelected() {
        return (!getDelivery().equals("") && currentAddress != null && currentAddress.ds_subtype.equals(getDelivery())) ||
                (!getDelivery().equals("") && getWarehouseAddress() != null);
    }

    /**
     * The name and phone checks read currentAddress first, then the courier fields, then the
     * pickup fields. A whitespace-only value counts as unset.
     */
    public boolean isFirstNameSet() {
        if (currentAddress != null) {
            return currentAddress.first_name != null && !currentAddress.first_name.trim().isEmpty();
        } else if (isCurrier()) {
            return firstNameDeliveryCarrier != null && !firstNameDeliveryCarrier.trim().isEmpty();
        }
        return firstName != null && !firstName.trim().isEmpty();
    }

    /**
     * Both the floor and has_elevator must be present.
     */
    public boolean isFloorNumberSet() {

        return (currentAddress != null && currentAddress.floor != null && currentAddress.has_elevator != null);
    }

    /**
     * Every basket item's campaign_id must be in the subtype's list, and at least one item must
     * exist. With list {7}, items 7 and 7 give true, items 7 and 8 give false, and lists with no
     * items give false.
     */
    public boolean isFreeDelivery(CheckoutRequest.CheckoutDeliveryType deliveryType) {
        if (mCheckoutRequest.items == null || mCheckoutRequest.items.isEmpty() || deliveryType == null || deliveryType.free_delivery_for_campaigns == null || deliveryType.free_delivery_for_campaigns.isEmpty()) {
            return false;
        }
        boolean hasCampaign = false;
        for (BasketList basketList : mCheckoutRequest.items) {
            if (basketList.items != null) {
                for (BasketItem item : basketList.items) {
                    if (!deliveryType.free_delivery_for_campaigns.contains(item.campaign_id)) {
                        return false;
                    }
                    hasCampaign = true;
                }
            }
        }
        return hasCampaign;
    }

    public boolean isInvalidQuote() {
        return mCheckoutRequest != null && mCheckoutRequest.mInvalidQuote;
    }

    /**
     * Decided by the chosen card's flag, not by the payment method.
     */
    public boolean isNortazoCardSelected() {
        if ((mCheckoutRequest != null) && (getPayment() != null) && (getCard() != null)) {
            return getCard().isNortazoCard;
        } else {
            return false;
        }
    }

    public boolean isLastNameSet() {
        if (currentAddress != null) {
            return currentAddress.last_name != null && !currentAddress.last_name.trim().isEmpty();
        } else if (isCurrier()) {
            return lastNameDeliveryCarrier != null && !lastNameDeliveryCarrier.trim().isEmpty();
        }

        return lastName != null && !lastName.trim().isEmpty();
    }

    public boolean isMiddleNameSet() {
        if (currentAddress != null) {
            return currentAddress.middle_name != null && !currentAddress.middle_name.trim().isEmpty();
        } else if (isCurrier()) {
            return middleNameDeliveryCarrier != null && !middleNameDeliveryCarrier.trim().isEmpty();
        }

        return middleName != null && !middleName.trim().isEmpty();
    }

    /**
     * A final price of 0, for example when bonuses cover everything, needs no method.
     */
    public boolean isPaymentSet() {
        if (getFinalPrice() == 0) {
            return true;
        } else if (getPayment() == PaymentMethod.NOT_SET) {
            return false;
        }

        return true;
    }

    /**
     * Without a chosen user address, the country comes from the chosen delivery subtype. Middle
     * name is needed only for Ukraine.
     */
    public boolean isPersonalDataSet() {
        if (CountryUtils.Companion.isUkraine(getDeliveryCountry())) {
            return isFirstNameSet() && isLastNameSet() && isMiddleNameSet() && isPhoneSet();
        } else {
            return isFirstNameSet() && isLastNameSet() && isPhoneSet();
        }
    }

    private String getDeliveryCountry() {
        if (currentAddress != null) {
            return currentAddress.country;
        }
        if (mCheckoutRequest == null || mCheckoutRequest.delivery_subtypes == null) {
            return null;
        }
        // The guard above lets getCheckoutDeliveryType iterate the subtypes.
        CheckoutRequest.CheckoutDeliveryType type = getCheckoutDeliveryType(getDelivery());
        return type != null ? type.country : null;
    }

    public boolean isPhoneSet() {
        if (currentAddress != null) {
            return currentAddress.phone != null && !currentAddress.phone.trim().isEmpty();
        } else if (isCurrier()) {
            return phoneDeliveryCarrier != null && !phoneDeliveryCarrier.trim().isEmpty();
        }

        return phone != null && !phone.trim().isEmpty();

    }

    public boolean isRequiredFloorSet() {
        return isRequiredFloorSet(getDelivery());
    }

    /**
     * Returns true only for the two courier subtypes, and only when the quote's
     * isRequiresFloorNumber is TRUE; null counts as false.
     */
    public boolean isRequiredFloorSet(String delivery) {
        if (delivery == null || !(delivery.equals("carrier") || delivery.equals("carrier-pl"))) {
            return false;
        }

        return !(mCheckoutRequest == null || mCheckoutRequest.isRequiresFloorNumber == null) && mCheckoutRequest.isRequiresFloorNumber;
    }

    /**
     * With no current address this returns true; otherwise it returns whether the address country
     * is Ukraine.
     */
    public boolean isRequiredMiddleNameSet() {
        if (getCurrentAddress() != null) {
            return CountryUtils.Companion.isUkraine(getCurrentAddress().country);
        }
        return true;
    }

    /**
     * True for any non-null delivery, whatever its value.
     */
    public boolean isRequiredMiddleNameSet(String delivery) {
        return delivery != null;
    }

    public boolean isShowOpenNortazoCardButton() {
        return mCheckoutRequest != null && mCheckoutRequest.showOpenNortazoCardButton;
    }

    /**
     * True when any basket list reports a supplier delivery cost.
     */
    public boolean isSupplierDeliveryCost() {
        if (getBasketItems() == null || getBasketItems().isEmpty()) {
            return false;
        }

        for (BasketList basketList : getBasketItems()) {
            if (basketList.isSupplierDeliveryCost()) {
                return true;
            }
        }
        return false;
    }

    public boolean isUseCashback() {
        return useCashback;
    }

    public boolean isUsePersonalAccount() {
        return usePersonalAccount;
    }

    public PaymentSet lastSelectedCardOrCashPayment() {
        return lastSelectedCardOrCashPayment;
    }

    /**
     * Works only with a loaded quote. A grouped list is created when none exists. The new address
     * becomes the carrier address, and its fields are cleared so that updateCurrentPersonInfo
     * refills them from it. refreshState is local, so no request is sent.
     */
    public void onAddNewAddress(Address address) {
        if (mCheckoutRequest != null) {
            if (mCheckoutRequest.userAddresses == null) {
                mCheckoutRequest.userAddresses = new UserAddressList.GroupedUserAddressList();
                mCheckoutRequest.userAddresses.add(address);
            } else {
                mCheckoutRequest.userAddresses.onAddNewAddress(address);
            }

            this.carrierAddress = address;
            firstNameDeliveryCarrier = null;
            lastNameDeliveryCarrier = null;
            middleNameDeliveryCarrier = null;
            phoneDeliveryCarrier = null;
            updateCurrentPersonInfo();
            refreshState();
        }
    }

    /**
     * The first poll is posted right away. Each reply either reschedules after BALANCE_TIMEOUT or
     * finishes by reloading the whole checkout. The balance argument is used only for analytics.
     * isTopUpSuccess is not cleared here, so a true value left from before ends the poll on its
     * first reply.
     */
    public void pollNortazoCardBalance(TopUpStatusListener listener, Context context, Integer balance) {
        MKAnalytics.get().putData(MKAnalytics.mapOf("balance", balance));
        MKAnalytics.get().pushEvent(EventType.TOP_UP_KASTACARD_BALANCE_STARTED);
        cancelPolling();
        stopBalanceRefresh();
        if (topUpHandler == null)
            topUpHandler = new Handler(Looper.getMainLooper());

        topUpPollingCancelled = false;
        topUpRunnable = () -> {
            if (topUpPollingCancelled)
                return;

            mRestApi.getNortazoCardBalance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NortazoCardBalance>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            MKAnalytics.get().putData(MKAnalytics.mapOf("top_up_error", e.getMessage()));
                            MKAnalytics.get().pushEvent(EventType.TOP_UP_KASTACARD_BALANCE_ERROR);
                            if (!topUpPollingCancelled) {
                                if (listener != null) {
                                    listener.onShowDialog(false);
                                    listener.onError(e);
                                    cancelPolling();
                                }
                            }
                        }

                        @Override
                        public void onNext(NortazoCardBalance nortazoCardBalance) {
                            // Compares with the balance in the held quote, which this poll does
                            // not update, so each reply is checked against the balance from the
                            // last quote.
                            checkIfTopUp(nortazoCardBalance);
                            if (topUpPollingCancelled) {
                                return;
                            }
                            // The counter goes from 0 to 24 with a reschedule each time. At 25 it
                            // finishes even with no change, after 1 + 25 = 26 requests in total.
                            if (!isTopUpSuccess && currentPollNortazoCard < POLL_MAX_COUNT) {
                                currentPollNortazoCard++;
                                topUpHandler.postDelayed(topUpRunnable, BALANCE_TIMEOUT);
                            } else {
                                isTopUpSuccess = true;
                                MKAnalytics.get().putData(MKAnalytics.mapOf("balance", nortazoCardBalance.getUahTotalNow()));
                                MKAnalytics.get().pushEvent(EventType.TOP_UP_KASTACARD_BALANCE_COMPLETED);
                                listener.onShowDialog(false);
                                updateCheckoutInfo(context);
                                cancelPolling();
                            }
                        }
                    });
        };
        topUpHandler.post(topUpRunnable);
    }

    /**
     * Polls the top-up order every BALANCE_TIMEOUT while the status is PROCESSING, with no upper
     * limit. Any other status goes to onStatus, and no further poll is scheduled. Here the dialog
     * is hidden only on error.
     */
    public void pollTopUpStatus(String orderId, TopUpStatusListener listener) {
        listener.onShowDialog(true);
        cancelPolling();
        stopBalanceRefresh();
        if (topUpHandler == null)
            topUpHandler = new Handler(Looper.getMainLooper());

        isTopUpSuccess = false;
        topUpPollingCancelled = false;
        topUpRunnable = () -> {
            if (topUpPollingCancelled)
                return;

            mRestApi.getTopUpCardStatus(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TopUpCardStatus>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!topUpPollingCancelled) {
                                if (listener != null) {
                                    listener.onShowDialog(false);
                                    listener.onError(e);
                                }
                            }
                            cancelPolling();
                        }

                        @Override
                        public void onNext(TopUpCardStatus status) {
                            if (topUpPollingCancelled) {
                                return;
                            }
                            if (status.getStatus() == BindCardStatusEnum.PROCESSING) {
                                topUpHandler.postDelayed(topUpRunnable, BALANCE_TIMEOUT);
                            } else {
                                if (listener != null) {
                                    listener.onStatus(status);
                                }
                            }
                        }
                    });
        };
        topUpHandler.post(topUpRunnable);
    }

    /**
     * Sends a quote without a code, tells the UI to clear the field, and refreshes local state at
     * once; the reply refreshes it again.
     */
    public void removePromoCode() {
        promoCode = null;
        checkoutProceedData();
        EventBus.postToUi(new ApplyCheckoutPromoCodeClearEvent());
        refreshState();
    }

    /**
     * Clears all selections and the quote, and stops every poll and timer.
     */
    public void reset() {

        mCheckoutRequest = null;
        mBasketItems = null;
        mTotalPrice = 0;
        mTotalEconomy = 0;

        delivery = "";
        payment = Payment.PaymentMethod.NOT_SET;
        lastSelectedBnplPayment = new PaymentSet(payment, null);
        lastSelectedCardOrCashPayment = new PaymentSet(payment, null);

        card = null;
        carrierAddress = null;
        warehouseAddress = null;
        currentAddress = null;

        bonuses = null;

        firstName = null;
        lastName = null;
        middleName = null;
        phone = null;

        firstNameDeliveryCarrier = null;
        lastNameDeliveryCarrier = null;
        middleNameDeliveryCarrier = null;
        phoneDeliveryCarrier = null;

        usePersonalAccount = false;
        promoCode = null;
        submitProgressShowCount = 0;
        useCashback = false;
        callMeBack = null;
        callMeBackIsUserChoice = false;

        checkoutConfirmOrderCode = null;
        showBnplContract = false;
        selectedBnplCode = null;

        savedBnplOptionIndex = 0;
        savedBnplSuboptionIndex = -1;

        isTopUpSuccess = false;
        // Stops both the top-up pollers and the periodic balance refresh. The picker fields and
        // creditOption below are left as they are.
        cancelPolling();
        stopBalanceRefresh();
        AnalyticsUtils.getHelper().resetCheckoutProducts();
    }

    public void resetBalanceRefreshTimer() {
        balanceRefreshHelper.resetTimer();
    }

    /**
     * Does nothing when the bonus is already the only selection, or when null is passed with
     * nothing selected. Otherwise it stores a single-element list, or null, and sends a quote.
     */
    public void setBonus(Bonus bonus) {
        if (bonuses != null && !bonuses.isEmpty()) {
            if ((bonuses.size() == 1) && (bonuses.get(0).equals(bonus))) {
                return;
            }
        } else if (bonus == null) {
            return;
        }

        setSelectedBonused(bonus == null ? null : Collections.singletonList(bonus));
    }

    @Override
    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * The courier fields are cleared so that updateCurrentPersonInfo copies the new address's
     * names and phone, and then a quote is sent.
     */
    public void setCarrierAddress(Address carrierAddress) {
        this.carrierAddress = carrierAddress;
        firstNameDeliveryCarrier = null;
        lastNameDeliveryCarrier = null;
        middleNameDeliveryCarrier = null;
        phoneDeliveryCarrier = null;
        updateCurrentPersonInfo();
        checkoutProceedData();
    }

    public void setCheckoutConfirmOrderCode(String confirmOrderCode) {
        this.checkoutConfirmOrderCode = confirmOrderCode;
    }

    /**
     * The address is applied first because isMiddleNameSet and isRequiredFloorSet read
     * currentAddress and delivery. For Ukraine, a missing middle name, or a missing floor when a
     * floor is required, restores the previous address and delivery and returns false. A method
     * not offered for the new delivery is reset without analytics.
     */
    public boolean setCurrentAddress(Address address, boolean checkoutProceed) {
        Address oldCurrentAddress = currentAddress;
        String oldDelivery = delivery;

        currentAddress = address;
        delivery = address != null && address.ds_subtype != null ? address.ds_subtype : "";

        if (CountryUtils.Companion.isUkraine(address.country)) {
            if (!isMiddleNameSet()) {
                currentAddress = oldCurrentAddress;
                delivery = oldDelivery;
                return false;
            }

            if (isRequiredFloorSet() && !isFloorNumberSet()) {
                currentAddress = oldCurrentAddress;
                delivery = oldDelivery;
                return false;
            }
        }

        if (getPayment() != PaymentMethod.NOT_SET && !getAvailablePayments().contains(getPayment())) {
            payment = PaymentMethod.NOT_SET;
        }

        if (currentAddress != null)
            AnalyticsUtils.getHelper().pushCheckoutDeliveryState(currentAddress.ds_subtype);

        // With checkoutProceed false the change stays local and no request is sent.
        if (!checkoutProceed) {
            return true;
        }

        checkoutProceedData();
        return true;
    }

    /**
     * Maps null to "". Resets the payment and courier fields, lets setDefaultAdress pick a saved
     * default, and refreshes locally. currentAddress is kept.
     */
    public void setDelivery(String delivery) {
        if (delivery != null) {
            AnalyticsUtils.getHelper().pushCheckoutDeliveryState(delivery);
        } else {
            delivery = "";
        }
        this.delivery = delivery;
        payment = PaymentMethod.NOT_SET;

        firstNameDeliveryCarrier = null;
        lastNameDeliveryCarrier = null;
        middleNameDeliveryCarrier = null;
        phoneDeliveryCarrier = null;

        setDefaultAdress();
        refreshState();
    }

    /**
     * Changes only local state without marking it as the user's choice, so quote requests omit it
     * while confirm requests send it.
     */
    public void setDontCallMe(boolean dontCallMe) {
        if ((callMeBack != null) && (callMeBack == dontCallMe)) {
            return;
        }

        callMeBack = dontCallMe;
    }

    /**
     * Marks the value as the user's choice, so quote requests send it too, and sends one at once.
     */
    public void setDontCallMeWithProceedData(boolean dontCallMe) {
        if ((callMeBack != null) && (callMeBack == dontCallMe)) {
            return;
        }

        callMeBack = dontCallMe;
        callMeBackIsUserChoice = true;
        checkoutProceedData();
    }

    /**
     * The name and phone setters write the courier or the pickup field through isCurrier, so the
     * delivery must be chosen before them.
     */
    public void setFirstName(String firstName) {
        if (isCurrier()) {
            this.firstNameDeliveryCarrier = firstName;
        } else {
            this.firstName = firstName;
        }
    }

    /**
     * Uses the first Nortazo card when there is one, and otherwise keeps the current card. It then
     * selects CARD and sends a request.
     */
    public void setNortazoCardPayment(ProfileController profileController) {
        if (!profileController.getUserProfileInfo().getNortazoCards().isEmpty()) {
            card = profileController.getUserProfileInfo().getNortazoCards().get(0);
        }
        lastSelectedCardOrCashPayment = new PaymentSet(PaymentMethod.CARD, card);
        setPayment(PaymentMethod.CARD);
    }

    public void setLastName(String lastName) {
        if (isCurrier()) {
            this.lastNameDeliveryCarrier = lastName;
        } else {
            this.lastName = lastName;
        }
    }

    /**
     * A card chosen on one pager page is copied to the other page, so both pages show the same
     * card.
     */
    public void setLastSelectedBnplPayment(PaymentSet lastSelectedBnplPayment) {
        this.lastSelectedBnplPayment = lastSelectedBnplPayment;
        if (lastSelectedBnplPayment.card != null) {
            lastSelectedCardOrCashPayment = new PaymentSet(PaymentMethod.CARD, lastSelectedBnplPayment.card);
        }
    }

    public void setLastSelectedCardOrCashPayment(PaymentSet lastSelectedCardOrCashPayment) {
        this.lastSelectedCardOrCashPayment = lastSelectedCardOrCashPayment;
        if (lastSelectedCardOrCashPayment.card != null) {
            lastSelectedBnplPayment = new PaymentSet(PaymentMethod.BNPL, lastSelectedCardOrCashPayment.card);
        }
    }

    /**
     * The payment pager moved to page (0 the full payment, 1 BNPL): the last choice of that
     * page's kind becomes the payment, when there is one and it differs from the current one.
     */
    public void onPaymentPageSelected(int page) {
        PaymentSet paymentSet = getLastSelectedPayment(page == 1);
        if (paymentSet.paymentMethod != PaymentMethod.NOT_SET && paymentSet.paymentMethod != payment) {
            setCard(paymentSet.card);
            setPayment(paymentSet.paymentMethod);
        }
    }

    public void setMiddleName(String middleName) {
        if (isCurrier()) {
            this.middleNameDeliveryCarrier = middleName;
        } else {
            this.middleName = middleName;
        }
    }

    /**
     * Maps null to NOT_SET, logs analytics and sends a quote. setPaymentSilently only stores the
     * method.
     */
    @Override
    public void setPayment(PaymentMethod payment) {
        if (payment == null) {
            payment = Payment.PaymentMethod.NOT_SET;
        }
        this.payment = payment;

        AnalyticsUtils.getHelper().pushCheckoutPaymentState(payment);

        checkoutProceedData();
    }

    public void setPaymentSilently(PaymentMethod paymentMethod) {
        payment = paymentMethod == null ? PaymentMethod.NOT_SET : paymentMethod;
    }

    /**
     * Strips spaces, dashes and every "+". A result of 3 characters or fewer becomes null: "+12
     * 3-4" keeps "1234", while "+1 2" gives "12" and then null.
     */
    public void setPhone(String phone) {
        if (phone == null) {
            if (isCurrier()) {
                this.phoneDeliveryCarrier = null;
            } else {
                this.phone = null;
            }
        } else {
            phone = phone.replace(" ", "").replace("-", "");
            phone = phone.replace("+", "");
            if (phone.isEmpty()) {
                phone = null;
            } else if (phone.length() <= 3) {
                phone = null;
            }

            if (isCurrier()) {
                this.phoneDeliveryCarrier = phone;
            } else {
                this.phone = phone;
            }
        }
    }

    public void setSavedBnplOptionIndex(int savedBnplOptionIndex) {
        this.savedBnplOptionIndex = savedBnplOptionIndex;
    }

    public void setSavedBnplSuboptionIndex(int savedBnplSuboptionIndex) {
        this.savedBnplSuboptionIndex = savedBnplSuboptionIndex;
    }

    public void setSelectedBnplCode(String selectedBnplCode) {
        this.selectedBnplCode = selectedBnplCode;
    }

    public void setSelectedBonused(List<Bonus> bonus) {
        this.bonuses = bonus;
        checkoutProceedData();
    }

    /**
     * No request is sent; the flag takes effect with the next quote.
     */
    public void setShowBnplContract(boolean showContract) {
        if (showBnplContract != showContract)
            showBnplContract = showContract;
    }

    /**
     * The cashback and personal-account setters send a quote only when the value actually changes.
     */
    public void setUseCashback(boolean useCashback) {
        if (this.useCashback != useCashback) {
            this.useCashback = useCashback;
            checkoutProceedData();
        }
    }

    public void setUsePersonalAccount(boolean usePersonalAccount) {
        if (this.usePersonalAccount != usePersonalAccount) {
            this.usePersonalAccount = usePersonalAccount;
            checkoutProceedData();
        }
    }

    /**
     * Every call sends a quote, even when the same address is set again.
     */
    public void setWarehouseAddress(WarehouseAddress warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
        checkoutProceedData();
    }

    /**
     * Credit term picked in the credit payment list, as the option value.
     */
    private String creditOption;

    public String getCreditOption() {
        return creditOption;
    }

    public void setCreditOption(String creditOption) {
        this.creditOption = creditOption;
    }

    /**
     * Region, city and department picked step by step in the Nova Poshta and Ukrposhta pickers;
     * each choice is stored and the views are told the state changed.
     */
    private AddressRegion regionNP;
    private AddressCity cityNP;
    private WarehouseAddress departmentNP;
    private AddressRegion regionUP;
    private AddressCity cityUP;
    private WarehouseAddress departmentUP;

    public AddressRegion getRegionNP() {
        return regionNP;
    }

    public void setRegionNP(AddressRegion regionNP) {
        this.regionNP = regionNP;
        EventBus.post(new EventCheckoutChanged());
    }

    public AddressCity getCityNP() {
        return cityNP;
    }

    public void setCityNP(AddressCity cityNP) {
        this.cityNP = cityNP;
        EventBus.post(new EventCheckoutChanged());
    }

    public WarehouseAddress getDepartmentNP() {
        return departmentNP;
    }

    public void setDepartmentNP(WarehouseAddress departmentNP) {
        this.departmentNP = departmentNP;
        EventBus.post(new EventCheckoutChanged());
    }

    public AddressRegion getRegionUP() {
        return regionUP;
    }

    public void setRegionUP(AddressRegion regionUP) {
        this.regionUP = regionUP;
        EventBus.post(new EventCheckoutChanged());
    }

    public AddressCity getCityUP() {
        return cityUP;
    }

    public void setCityUP(AddressCity cityUP) {
        this.cityUP = cityUP;
        EventBus.post(new EventCheckoutChanged());
    }

    public WarehouseAddress getDepartmentUP() {
        return departmentUP;
    }

    public void setDepartmentUP(WarehouseAddress departmentUP) {
        this.departmentUP = departmentUP;
        EventBus.post(new EventCheckoutChanged());
    }

    /**
     * Without a quote it returns the current carrier address unchanged. With a quote it returns
     * the saved address with that id, or null when there is no list or no match, so a carrier
     * address that is gone is dropped.
     */
    private Address getAddressIdById(int id) {
        if (mCheckoutRequest == null) {
            return carrierAddress;
        } else if (mCheckoutRequest.userAddresses != null) {
            for (Address address : mCheckoutRequest.userAddresses) {
                if (address.id == id) {
                    return address;
                }
            }
        }

        return null;
    }

    /**
     * Formats as "township, name"; township A and name B give "A, B".
     */
    public static String getWarehouseAddressText(Context context, WarehouseAddress warehouseAddress) {
        StringBuilder builder = new StringBuilder();
        builder.append(warehouseAddress.township);
        builder.append(", ");
        builder.append(warehouseAddress.name);
        return builder.toString();
    }

    /**
     * True when a saved card in the profile has isNortazoCard set.
     */
    private boolean hasNortazoCard() {
        return mCheckoutRequest != null &&
                mCheckoutRequest.mProfileInfo != null &&
                (mCheckoutRequest.mProfileInfo.cards != null && !mCheckoutRequest.mProfileInfo.cards.isEmpty() && mCheckoutRequest.mProfileInfo.cards.stream().anyMatch(CheckoutState::isNortazoCardPredicate));
    }

    private static boolean isNortazoCardPredicate(Card card) {
        return card.isNortazoCard;
    }

    /**
     * Returns true only when an earlier basket exists, both have the same size, at least one item
     * is found again by bpi, and every item found has the same quantity; items not found are
     * skipped. For example, a qty 2 and again qty 2 gives true; qty 2 then qty 3 gives false and
     * shows the dialog. On the first call it returns false with no dialog.
     */
    public boolean updateBasketItems(List<BasketList> items, Context context) {
        boolean hasUpdate = false;
        if (mBasketItems != null) {
            if (items != null && mBasketItems.size() == items.size()) {
                for (BasketList basketList : mBasketItems) {
                    if (basketList.items == null) {
                        continue;
                    }
                    for (BasketItem item : basketList.items) {
                        BasketItem updateItem = null;
                        for (BasketList updateBasketList : items) {
                            updateItem = updateBasketList.getBasketItemByBip(item.bpi);
                            if (updateItem != null) break;
                        }

                        if (updateItem == null) {
                            continue;
                        }

                        hasUpdate = (updateItem.quantity == item.quantity);
                        if (!hasUpdate) break;
                    }
                    if (!hasUpdate) break;
                }
            }

            if (items == null || items.isEmpty() || !hasUpdate) {
                new MaterialDialog.Builder(context)
                        .title(R.string.attention)
                        .content(R.string.checkout_basket_changed)
                        .dismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // This runs after mBasketItems already holds the new basket, so an
                                // empty new basket ends the checkout.
                                if (mBasketItems == null || mBasketItems.isEmpty()) {
                                    EventBus.post(new FinishOnErrorEvent());
                                }
                            }
                        })
                        .positiveText(R.string.button_ok)
                        .show();
            }
        }
        mBasketItems = items;
        return hasUpdate;
    }

    public void updateCheckoutInfo(Context context) {
        updateCheckoutInfo(mBasketItems, context);
    }

    /**
     * The quote data is built before updateBasketItems runs. For an unchanged basket with valid
     * data, a full proceed is zipped with the profile, balance and warehouses, with no address
     * request. Otherwise a fresh checkout is loaded for items. A balance failure becomes null,
     * while any other failure fails the zip.
     */
    public void updateCheckoutInfo(List<BasketList> items, Context context) {
        CheckoutConfirmData confirmData = getCheckoutConfirmData(false);
        if (updateBasketItems(items, context) && confirmData != null) {
            confirmData.setWithUserAddresses(true);

            showSubmitProgress(true);
            Observable
                    .zip(
                            mRestApi.checkoutProceed(confirmData, FirebaseHelper.INSTANCE.getWebKcid()),
                            mRestApi.getProfileInfo(),
                            mRestApi.getNortazoCardBalance().onErrorResumeNext(CheckoutState::justNullObservable),
                            Observable.just(null),
                            mRestApi.getWarehouseAddresses(),
                            new JoinCheckoutInfo()
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckoutProceedObserver());
        } else {
            EventBus.post(new NewCheckoutFragment.EventShowProgress());
            Observable.zip(
                    mRestApi.getCheckoutInfo(new CheckoutRequestData(items)),
                    mRestApi.getProfileInfo(),
                    mRestApi.getNortazoCardBalance().onErrorResumeNext(CheckoutState::justNullObservableOnError),
                    mRestApi.getUserAddresses(),
                    mRestApi.getWarehouseAddresses(),
                    new JoinCheckoutInfo())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckoutRequestObserver());
        }
    }

    /**
     * Both helpers turn a balance error into a single null item so the zip can still emit.
     */
    public static Observable justNullObservableOnError(Throwable throwable1) {
        return Observable.just(null);
    }

    public static Observable justNullObservable(Throwable throwable) {
        return Observable.just(null);
    }

    /**
     * Removed items are skipped, and pushBasketCheckout is sent even when no item qualifies.
     */
    public void updateProductDetails(List<BasketList> items) {
        if (items == null) {
            return;
        }

        for (BasketList basketList : items) {
            if (basketList.items == null) {
                continue;
            }
            for (BasketItem item : basketList.items) {
                if (!item.removed) {
                    AnalyticsUtils.getHelper().updateCheckoutProductDetails(item.product_id, item.mProductInfo);
                    AnalyticsUtils.getHelper().updateCheckoutProduct(item);
                }
            }
        }
        AnalyticsUtils.getHelper().pushBasketCheckout();
    }

    public void updateTotalEconomy(float totalEconomy) {
        mTotalEconomy = totalEconomy;
    }

    public void updateTotalPrice(float totalPrice) {
        mTotalPrice = totalPrice;
    }

    public boolean userHasCards() {
        if (getCheckoutInfo() == null || getCheckoutInfo().mProfileInfo == null || getCheckoutInfo().mProfileInfo.cards == null) {
            return false;
        }

        return !getCheckoutInfo().mProfileInfo.cards.isEmpty();
    }

    /**
     * Only addresses whose subtype is available are returned, and unavailable ones only when the
     * flag is set. Each gets its subtype's country, as in JoinCheckoutInfo. An empty result is
     * returned as null.
     */
    public List<Address> getAvailableUserAddresses(boolean ignoreAddressAvailabilityFlag) {
        if (mCheckoutRequest == null || mCheckoutRequest.userAddresses == null)
            return null;

        List<Address> addresses = new ArrayList<>();
        List<String> deliveryMethods = getAvailableDeliveries();
        for (Address address : mCheckoutRequest.userAddresses) {
            if (address != null && deliveryMethods.contains(address.ds_subtype) && (ignoreAddressAvailabilityFlag || address.isAvailable())) {
                for (CheckoutRequest.CheckoutDeliveryType type : mCheckoutRequest.delivery_subtypes) {
                    if (address.ds_subtype.equals(type.short_name)) {
                        address.country = type.country;
                        break;
                    }
                }
                addresses.add(address);

            }
        }

        return addresses.isEmpty() ? null : addresses;
    }

    /**
     * Handles a full load. onNext stores the quote, and onCompleted asks for a basket update,
     * refreshes and logs analytics. onError only posts the error, and Rx does not call onCompleted
     * after it.
     */
    public class CheckoutRequestObserver implements Observer<CheckoutRequest> {

        private CheckoutRequestObserver() {
        }

        @Override
        public void onCompleted() {
            EventBus.post(new NeedUpdateBasketItemsEvent());
            refreshState();

            MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BASKET_LIST", new ArrayList<>(getBasketItems())));
            MKAnalytics.get().pushEvent(EventType.CHECKOUT);
        }

        @Override
        public void onError(Throwable e) {
            ApiResultError error = RestUtils.getError(e);
            EventBus.post(new EventCheckoutError(error));
        }

        @Override
        public void onNext(CheckoutRequest checkoutRequest) {
            setCheckoutInfo(checkoutRequest);
        }
    }

    /**
     * Posts the success event. On completion it clears the expire alarm of every stored basket
     * item by bpi.
     */
    public class CheckoutConfirmObserver implements Observer<CheckoutConfirmResponse> {

        private CheckoutConfirmObserver() {
        }

        @Override
        public void onCompleted() {
            if (mBasketItems == null) {
                return;
            }

            for (BasketList cates : mBasketItems) {
                if (cates.items == null) {
                    continue;
                }
                for (BasketItem item : cates.items) {
                    mExpireManager.clearExpireAlarm(item.bpi);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            EventBus.post(new EventCheckoutSubmitError(RestUtils.getError(e)));
        }

        @Override
        public void onNext(CheckoutConfirmResponse checkoutConfirmResult) {
            EventBus.post(new EventCheckoutSubmitSuccess(checkoutConfirmResult));
        }
    }

    /**
     * Merges a quote reply into the held quote. Rx calls exactly one of onCompleted or onError, so
     * each request lowers the progress counter once.
     */
    public class CheckoutSimpleProceedObserver implements Observer<CheckoutRequest> {

        private CheckoutSimpleProceedObserver() {
        }

        @Override
        public void onCompleted() {
            EventBus.post(new NeedSimpleUpdateBasketItemsEvent());
            refreshState();
            showSubmitProgress(false);
        }

        @Override
        public void onError(Throwable e) {
            ApiResultError error = RestUtils.getError(e);

            // An error RestUtils cannot turn into an ApiResultError marks the held quote as
            // invalid.
            if (error == null && mCheckoutRequest != null) {
                mCheckoutRequest.mInvalidQuote = true;
            }

            EventBus.post(new EventCheckoutError(error));

            refreshState();
            showSubmitProgress(false);
        }

        @Override
        public void onNext(CheckoutRequest checkoutRequest) {
            if (checkoutRequest.nortazoCardBalance != null) {
                checkIfTopUp(checkoutRequest.nortazoCardBalance);
            }
            onCheckoutSimpleProceedInfo(checkoutRequest);
        }
    }

    /**
     * Handles the full proceed from updateCheckoutInfo. The reply goes through setCheckoutInfo,
     * which also re-resolves the carrier address.
     */
    public class CheckoutProceedObserver implements Observer<CheckoutRequest> {

        private CheckoutProceedObserver() {
        }

        @Override
        public void onCompleted() {
            EventBus.post(new NeedUpdateBasketItemsEvent());
            refreshState();

            showSubmitProgress(false);
        }

        @Override
        public void onError(Throwable e) {
            ApiResultError error = RestUtils.getError(e);

            if (error == null && mCheckoutRequest != null) {
                mCheckoutRequest.mInvalidQuote = true;
            }

            EventBus.post(new EventCheckoutError(error));

            refreshState();
            showSubmitProgress(false);
        }

        @Override
        public void onNext(CheckoutRequest checkoutRequest) {
            if (checkoutRequest.nortazoCardBalance != null) {
                checkIfTopUp(checkoutRequest.nortazoCardBalance);
            }
            setCheckoutInfo(checkoutRequest);
        }
    }

    /**
     * Points the carrier address at the matching object in the new list, then clears and refills
     * the courier fields from it.
     */
    private void onAddressListChanged() {
        if (carrierAddress != null) {
            carrierAddress = getAddressIdById(carrierAddress.id);
        }

        firstNameDeliveryCarrier = null;
        lastNameDeliveryCarrier = null;
        middleNameDeliveryCarrier = null;
        phoneDeliveryCarrier = null;
        updateCurrentPersonInfo();
    }

    /**
     * The reply does not carry the profile or warehouses, so they are copied from the old quote;
     * the balance is always copied from it too. Addresses are copied only when the old quote is a
     * CheckoutQuoteRequest and the reply has none; the check reads the old quote because the
     * assignment comes after.
     */
    private void onCheckoutSimpleProceedInfo(CheckoutRequest checkoutRequest) {
        if (mCheckoutRequest != null && checkoutRequest != null) {
            checkoutRequest.mProfileInfo = mCheckoutRequest.mProfileInfo;
            checkoutRequest.mWarehouseAddressList = mCheckoutRequest.mWarehouseAddressList;
            if (isCheckoutQuoteRequest() && checkoutRequest.userAddresses == null) {
                checkoutRequest.userAddresses = mCheckoutRequest.userAddresses;
            }
            checkoutRequest.nortazoCardBalance = mCheckoutRequest.nortazoCardBalance;
        }
        mCheckoutRequest = checkoutRequest;
        resetBalanceRefreshTimer();
    }

    /**
     * Reconciles choices with the quote: bonuses first, because the final price depends on them.
     * Bonuses are cleared when none is usable or when they exceed mTotalPrice (100 of goods, 120
     * of bonuses). Otherwise only usable, enabled ones are kept, as the server's instances. The
     * personal account is then matched to the price, and a flagged address is dropped.
     */
    private void refreshState() {
        if (!hasBonuses()) { // we have null-safe check
            bonuses = null;
        } else if (getSelectedBonusesAmount() > mTotalPrice) {
            bonuses = null;
        } else if (bonuses != null) {
            List<Bonus> useBonuses = getUsableBonusList();

            ArrayList<Bonus> selectedBonuses = new ArrayList<>();
            for (Bonus localBonus : bonuses) {
                for (Bonus useBonus : useBonuses) {
                    if (localBonus.equals(useBonus)) {
                        if (!useBonus.disabled) {
                            selectedBonuses.add(useBonus);
                        }
                    }
                }
            }
            bonuses = selectedBonuses;
        }

        if (!hasPersonalAccount()) {
            usePersonalAccount = false;
        }
        // When the account covers everything, the method becomes PERSONAL_ACCOUNT; when the
        // account is switched off, that method goes back to NOT_SET.
        if (usePersonalAccount && (getFinalPrice() == 0)) {
            payment = PaymentMethod.PERSONAL_ACCOUNT;
        }
        if ((getPayment() == PaymentMethod.PERSONAL_ACCOUNT) && !isUsePersonalAccount()) {
            payment = PaymentMethod.NOT_SET;
        }

        if (getCheckoutInfo() != null &&
                (Boolean.TRUE.equals(getCheckoutInfo().isInvalidAddress)) && getCurrentAddress() != null) {
            currentAddress = null;
            delivery = "";
        }

        if (getCheckoutInfo() != null &&
                (Boolean.TRUE.equals(getCheckoutInfo().isMissedFloorNumber)) && getCurrentAddress() != null) {
            currentAddress = null;
            delivery = "";
        }

        EventBus.post(new EventCheckoutChanged());
        AnalyticsUtils.getHelper().setCheckoutPurchesePrice(getFinalPrice());
        AnalyticsUtils.getHelper().setCheckoutShippingPrice(getDeliveryPrice());
    }

    /**
     * checkIfTopUp runs before the assignment so it compares with the old balance.
     */
    private void setCheckoutInfo(CheckoutRequest checkoutRequest) {
        checkIfTopUp(checkoutRequest.nortazoCardBalance);
        mCheckoutRequest = checkoutRequest;
        onAddressListChanged();
        resetBalanceRefreshTimer();
    }

    /**
     * Acts only with saved addresses, a chosen delivery and no current address. A courier default
     * goes through setCarrierAddress, which sends a quote; for other subtypes a quote is sent
     * directly.
     */
    private void setDefaultAdress() {
        if ((mCheckoutRequest != null) &&
                (mCheckoutRequest.userAddresses != null) &&
                !getDelivery().equals("") &&
                (currentAddress == null)) {
            Address address = mCheckoutRequest.userAddresses.getDefaultUserAddresses(getDelivery());
            if (address == null) {
                return;
            }

            if (!getDelivery().equals("")) {
                if (isCurrier()) {
                    setCarrierAddress(address);
                } else {
                    AddressRegion region = new AddressRegion();
                    region.id = address.city_id;
                    region.name = address.city;

                    AddressCity city = new AddressCity();
                    city.id = address.township_id;
                    city.name = address.township;

                    WarehousesAddress warehousesAddress = new WarehousesAddress();
                    warehousesAddress.id = address.warehouse_id;
                    warehousesAddress.name = address.warehouse;

                    checkoutProceedData();
                }
            }
        }
    }

    /**
     * The show event fires on 0 → 1 and the hide event on 1 → 0, and the count never drops below
     * 0. For two requests: show once, the first finish goes 2 → 1 with nothing posted, the second
     * goes 1 → 0 and hides. A disable at 0 posts hide again.
     */
    private void showSubmitProgress(boolean enable) {
        submitProgressShowCount += (enable ? 1 : (submitProgressShowCount > 0 ? -1 : 0));
        if (enable && (submitProgressShowCount == 1)) {
            EventBus.post(new NewCheckoutFragment.EventShowSubmitProgress());
        } else if (!enable && (submitProgressShowCount == 0)) {
            EventBus.post(new NewCheckoutFragment.EventHideSubmitProgress());
        }
    }

    public void startBalanceRefresh() {
        balanceRefreshHelper.start();
    }

    public void stopBalanceRefresh() {
        balanceRefreshHelper.stop();
    }

    /**
     * For courier delivery, the fields are copied only when all four are null, which callers
     * ensure by clearing them first; the middle name falls back to the profile. Otherwise each
     * unset field is filled from the profile. Those checks read currentAddress first, so with an
     * address chosen the pickup fields may stay empty.
     */
    private void updateCurrentPersonInfo() {
        if (isCurrier()) {
            if (carrierAddress != null &&
                    (firstNameDeliveryCarrier == null) &&
                    (lastNameDeliveryCarrier == null) &&
                    (middleNameDeliveryCarrier == null) &&
                    (phoneDeliveryCarrier == null)) {
                firstNameDeliveryCarrier = carrierAddress.first_name;
                lastNameDeliveryCarrier = carrierAddress.last_name;
                middleNameDeliveryCarrier = carrierAddress.middle_name;

                if (TextUtils.isEmpty(middleNameDeliveryCarrier)) {
                    if ((mCheckoutRequest != null) && (mCheckoutRequest.mProfileInfo != null)) {
                        middleNameDeliveryCarrier = mCheckoutRequest.mProfileInfo.middle_name;
                    }
                }

                phoneDeliveryCarrier = carrierAddress.getPhoneNumberInCountryFormat();
            }
        } else {
            if ((mCheckoutRequest != null) && (mCheckoutRequest.mProfileInfo != null)) {
                if (!isFirstNameSet()) {
                    this.firstName = mCheckoutRequest.mProfileInfo.first_name;
                }
                if (!isLastNameSet()) {
                    this.lastName = mCheckoutRequest.mProfileInfo.last_name;
                }
                if (!isMiddleNameSet()) {
                    this.middleName = mCheckoutRequest.mProfileInfo.middle_name;
                }
                if (!isPhoneSet()) {
                    this.phone = mCheckoutRequest.mProfileInfo.getPhoneNumberInCountryFormat();
                }
            }
        }
    }

    /**
     * Posted when the basket-changed dialog is dismissed and the stored basket is empty.
     */
    public static class FinishOnErrorEvent {
    }

    /**
     * Posted after a quote reply so the basket is refreshed without a full reload;
     * NeedUpdateBasketItemsEvent follows full loads.
     */
    public static class NeedSimpleUpdateBasketItemsEvent {
    }

    public static class NeedUpdateBasketItemsEvent {
    }


    public static class ApplyCheckoutPromoCodeClearEvent {
    }

    /**
     * Carries the error text, or null when the error could not be parsed.
     */
    public static class EventCheckoutError extends EventBus.Event<String> {
        public EventCheckoutError(ApiResultError error) {
            super(error != null ? error.toString() : null);
        }
    }

    public static class EventCheckoutSubmitError extends EventBus.Event<String> {
        public EventCheckoutSubmitError(ApiResultError error) {
            super(error != null ? error.toString() : null);
        }
    }

    public static class EventCheckoutSubmitSuccess extends EventBus.Event<CheckoutConfirmResponse> {
        public EventCheckoutSubmitSuccess(CheckoutConfirmResponse checkoutConfirmResult) {
            super(checkoutConfirmResult);
        }
    }

    public static class EventNortazoCardBalanceChanged {
    }

    public static class EventNortazoCardBalanceUpdated extends EventBus.Event<NortazoCardBalance> {
        public EventNortazoCardBalanceUpdated(NortazoCardBalance nortazoCardBalance) {
            super(nortazoCardBalance);
        }
    }

    public static class EventCheckoutChanged {
    }
}
