/*
 * Shows the Black offer screen. It loads product, profile and subscription status, then lays out
 * one of three states by the user's loyalty version: modnakarta holders, Black holders, or
 * neither. It also sends buy, monthly-subscribe, unsubscribe and resubscribe requests.
 * onFinishInflate binds the views and injects dependencies, while window attachment registers the
 * view for login-result and retry events. onRefresh feeds mProfileInfoObserver, whose completion
 * calls updateBlackDetails to rebuild the layout from mProductInfo, mProfile and mSubscribeInfo.
 * Purchases go through subscribe and SubscribeBlackObserver, a resubscribe change triggers a full
 * refresh, and failures from loading, buying or resubscribing end in onSubscribeError.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.annotations.BasketSizePreference;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.RequestReSubscribeBlack;
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack;
import ua.telviro.data.rest.entities.api2.ResponseSubscribeBlack;
import ua.telviro.data.rest.entities.api2.ResponseSubscribeInfoBlack;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.payment.PostPaymentFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

public class BlackDetailsView extends BetterViewAnimator implements MaterialDialog.SingleButtonCallback {

    /**
     * Intent extra that carries the requested bpi through the login flow: 1 maps to BLACK and 2 to
     * BLACK_MONTHLY, as subscribe maps them.
     */
    private static final String EXTRA_BLACK_BPI = "extra_black_bpi";

    /**
     * These are boxed so equals can be called with a nullable loyalty_version. MODNAKARTA is
     * matched exactly, while BLACK is a lower bound, so version 3 and every higher version count
     * as having Black.
     */
    private static final Integer USER_LOYALTY_VERSION_MODNAKARTA = 2;
    private static final Integer USER_LOYALTY_VERSION_BLACK = 3;
    private static final Integer USER_LOYALTY_VERSION_BLACK2_08_17 = 4;
    private static final Integer USER_LOYALTY_VERSION_BLACK3_11_17 = 5;

    /**
     * These fields are filled in onFinishInflate; none of them is available yet in the
     * constructor.
     */
    @Inject
    RestApi mRestApi;
    @Inject
    AuthController mAuthController;
    @Inject
    BaseActivity mBaseActivity;
    @Inject
    BaseFragment mBaseFragment;
    @Inject
    @BasketSizePreference
    IntPreference basketSizePreference;

    @BindView(R.id.progress_view)
    View progressView;

    @BindView(R.id.button_buy_layout)
    View buttonBuyLayout;

    @BindView(R.id.button_subscribe_layout)
    View buttonSubscribeLayout;

    @BindView(R.id.unsubscribe_black_info_layout)
    View unSubscribeBlackInfoLayout;

    @BindView(R.id.resubscribe_black_info_layout)
    View reSubscribeBlackInfoLayout;

    @BindView(R.id.resubscribe_black_info_text)
    MKTextView reSubscribeBlackInfoText;

    @BindView(R.id.unsubscribe_black_info_text)
    MKTextView unSubscribeBlackInfoText;

    @BindView(R.id.button_buy_text)
    MKTextView buttonBuyText;

    @BindView(R.id.button_subscribe_text)
    MKTextView buttonSubscribeText;

    @BindView(R.id.button_subscribe_top_divider_layout)
    View buttonSubscribeDivider;

    @BindView(R.id.button_buy_progress)
    View buttonBuyProgress;

    @BindView(R.id.button_subscribe_progress)
    View buttonSubscribeProgress;

    @BindView(R.id.buy_lauout_no_black)
    View mBuyLauoutNoBlack;

    @BindView(R.id.buy_lauout_has_modnakarta)
    View mBuyLauoutHasModnakarta;

    @BindView(R.id.buy_lauout_has_black)
    View mBuyLauoutHasBlack;

    @BindView(R.id.title_black_no_black)
    View mTitleNoBlack;

    @BindView(R.id.text_black_active_days)
    MKTextView mBlackActiveDays;

    @BindView(R.id.text_price)
    MKTextView mPriceValue;

    @BindView(R.id.text_price_subscribe)
    MKTextView mPriceSubscribeValue;

    /**
     * Holds the first product item from the latest load; a later empty or null list leaves the
     * earlier item in place.
     */
    private ProductInfo mProductInfo;

    /**
     * mProfile and mSubscribeInfo are set only by JoinBlackInfo, which runs only for authorized
     * loads. While logged out, they keep whatever an earlier load left, or null.
     */
    private ProfileInfo mProfile;

    private ResponseSubscribeInfoBlack mSubscribeInfo;

    public BlackDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both steps happen here rather than in the constructor, because child views exist only
        // once inflation has finished.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);

        // Starts on the details child; onSubscribeError may later switch it to error_view.
        setDisplayedChildId(R.id.black_details_layout);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration follows window attachment, so onResult and onRetryClickedEvent only run
        // while the view is attached.
        EventBus.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @OnClick(R.id.button_buy)
    void onBuyClicked() {
        // Buying needs both a login and a loaded profile; an authorized user whose profile has not
        // loaded yet is also sent through runAuthenticated.
        if (mAuthController.authorized() && mProfile != null) {
            // Calling equals on the constant tolerates a null loyalty_version, which falls through
            // to subscribe(1).
            if (USER_LOYALTY_VERSION_MODNAKARTA.equals(mProfile.loyalty_version)) {
                // Loyalty version 2 users must first confirm an upgrade; the positive button calls
                // this view's onClick.
                new MaterialDialog.Builder(getContext())
                        .title(R.string.black_details_upgrade_title)
                        .content(R.string.black_details_upgrade_text)
                        .positiveText(R.string.black_details_upgrade_btn)
                        .negativeText(R.string.black_details_upgrade_cancel_btn)
                        .onPositive(this)
                        .show();
            } else {
                subscribe(1);
            }
        } else {
            AnalyticsUtils.getHelper().pushLoginFromDetails();
            // A logged-out tap starts login with bpi 1 placed in the intent.
            mAuthController.runAuthenticated(new Intent()
                    .putExtra(EXTRA_BLACK_BPI, 1), null);
        }
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Switches the buy button to its progress state.
        UiUtils.hide(buttonBuyText);
        UiUtils.show(buttonBuyProgress);

    }

    @OnClick(R.id.unsubscribe_black_btn)
    void onUnSubscribeClicked() {
        // Looks up the item from getSubscribeInfo(true) and sends its type with flag false.
        // Nothing happens if subscription info or that item is missing.
        if (mSubscribeInfo != null) {
            ResponseSubscribeInfoBlack.SubscribeInfoBlackItem subscribeInfoItem
                    = mSubscribeInfo.getSubscribeInfo(true);
            if (subscribeInfoItem != null) {
                mRestApi.reSubscribeBlack(new RequestReSubscribeBlack(subscribeInfoItem.getType(), false))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReSubscribeBlackObserver());
            }
        }
    }

    @OnClick(R.id.resubscribe_black_btn)
    void onReSubscribeClicked() {
        // Mirrors unsubscribe: it takes the item from getSubscribeInfo(false) and sends its type
        // with flag true.
        if (mSubscribeInfo != null) {
            ResponseSubscribeInfoBlack.SubscribeInfoBlackItem subscribeInfoItem
                    = mSubscribeInfo.getSubscribeInfo(false);
            if (subscribeInfoItem != null) {
                mRestApi.reSubscribeBlack(new RequestReSubscribeBlack(subscribeInfoItem.getType(), true))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReSubscribeBlackObserver());
            }
        }
    }

    @OnClick(R.id.subscribe_buy)
    void onSubscribeMonthlyClicked() {
        if (mAuthController.authorized() && mProfile != null) {
            // A monthly subscription always asks for confirmation first; the positive button runs
            // subscribe(2) through SubscribeDialogListener.
            new MaterialDialog.Builder(getContext())
                    .content(R.string.black_details_subscribe_info_month_text)
                    .positiveText(R.string.subscribe_button_short_label)
                    .negativeText(R.string.cancel)
                    .onPositive(new SubscribeDialogListener(2))
                    .show();
        } else {
            AnalyticsUtils.getHelper().pushLoginFromDetails();
            mAuthController.runAuthenticated(new Intent()
                    .putExtra(EXTRA_BLACK_BPI, 2), null);
        }
    }

    @Subscribe
    public void onResult(BaseActivity.ResultEvent event) {
        // Ignores results while the hosting fragment is missing or hidden.
        if (mBaseFragment == null || mBaseFragment.isHidden()) {
            return;
        }
        Intent src = mAuthController.getAuthIntent(event);
        // A result that maps to an auth intent leads to a reload, now with profile data.
        if (src != null) {
            src.getIntExtra(EXTRA_BLACK_BPI, 0);
            onRefresh();
        }
    }

    public void requestLoadBlackDetails() {
        setDisplayedChildId(R.id.black_details_layout);
        onRefresh();
    }

    public void onRefresh() {
        // progressView is hidden again only in updateBlackDetails, which runs on successful
        // completion.
        UiUtils.show(progressView);

        if (mAuthController.authorized()) {
            // JoinBlackInfo runs once all three calls have emitted. An error from any of the three
            // goes to mProfileInfoObserver.onError instead.
            Observable.zip(mRestApi.getProfileInfo(),
                    mRestApi.getProductInfo(null, "1:1"),
                    mRestApi.getSubscribeBlackInfo(),
                    new JoinBlackInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mProfileInfoObserver);
        } else {
            // When logged out, only the product is fetched, so updateBlackDetails shows the
            // no-Black layout unless mProfile is left over from an earlier authorized load.
            mRestApi.getProductInfo(null, "1:1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mProfileInfoObserver);
        }
    }

    private void subscribe(int bpi) {
        RequestSubscribeBlack.SubscribeType subscribeType;
        // bpi 2 selects monthly, and any other value, including 1, selects BLACK. The matching
        // button shows its progress state here, and SubscribeBlackObserver.onCompleted switches it
        // back.
        if (bpi == 2) {
            subscribeType = RequestSubscribeBlack.SubscribeType.BLACK_MONTHLY;
            UiUtils.show(buttonSubscribeProgress);
            UiUtils.hide(buttonSubscribeText);
        } else {
            subscribeType = RequestSubscribeBlack.SubscribeType.BLACK;
            UiUtils.show(buttonBuyProgress);
            UiUtils.hide(buttonBuyText);
        }

        mRestApi.subscribeBlack(new RequestSubscribeBlack(subscribeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeBlackObserver(subscribeType));
    }

    /**
     * Both onRefresh paths share this observer, so it receives a ProductInfoList either straight
     * from the API or passed through JoinBlackInfo.
     */
    private final Observer<ProductInfoList> mProfileInfoObserver = new Observer<ProductInfoList>() {
        @Override
        public void onCompleted() {
            // retrieved data from API
            updateBlackDetails();
        }

        @Override
        public void onError(Throwable error) {
            onSubscribeError(error);
        }

        @Override
        public void onNext(ProductInfoList productInfoList) {
            // Only the first item is kept; a null or empty list leaves mProductInfo unchanged.
            if (productInfoList != null && productInfoList.getItems() != null && !productInfoList.getItems().isEmpty()) {
                mProductInfo = productInfoList.getItems().get(0);
            }
        }
    };

    /**
     * Stores the profile and subscription info as side effects and passes the product list through
     * unchanged, so one observer serves both refresh paths.
     */
    private final class JoinBlackInfo implements Func3<
            ProfileInfo,
            ProductInfoList,
            ResponseSubscribeInfoBlack,
            ProductInfoList> {
        @Override
        public ProductInfoList call(ProfileInfo profile, ProductInfoList product, ResponseSubscribeInfoBlack subscribeInfo) {
            mSubscribeInfo = subscribeInfo;
            mProfile = profile;
            return product;
        }
    }

    private void updateBlackDetails() {
        UiUtils.hide(progressView);

        // Reports a product view on every completed load, including the reloads that follow a
        // resubscribe.
        AnalyticsUtils.getHelper().pushProductDetails(
                getContext(),
                7646219,
                "black",
                mProductInfo,
                "black",
                null, null, null, 0);

        // Every toggled container is reset first, so each branch below shows only what its state
        // needs and nothing from a previous state stays visible.
        UiUtils.hide(mBuyLauoutNoBlack);
        UiUtils.hide(mBuyLauoutHasModnakarta);
        UiUtils.hide(mBuyLauoutHasBlack);
        UiUtils.show(mTitleNoBlack);
        UiUtils.hide(buttonBuyLayout);
        UiUtils.hide(buttonSubscribeLayout);
        UiUtils.hide(unSubscribeBlackInfoLayout);
        UiUtils.hide(reSubscribeBlackInfoLayout);

        // This is the default label; only the modnakarta branch replaces it.
        buttonBuyText.setText(R.string.activate_black_button_label);

        // The exact version-2 check comes first, then version 3 or above, and everything else goes
        // to the last branch. For example, version 4 takes the Black branch, and a null profile or
        // version takes the last one.
        if (mProfile != null && USER_LOYALTY_VERSION_MODNAKARTA.equals(mProfile.loyalty_version)) {
            // user has modna-karta
            UiUtils.show(mBuyLauoutHasModnakarta);
            UiUtils.show(buttonBuyLayout);
            buttonBuyText.setText(R.string.black_details_buy_upgrade);
        } else if (mProfile != null
                && mProfile.loyalty_version != null
                && mProfile.loyalty_version >= USER_LOYALTY_VERSION_BLACK) {
            // user has black
            UiUtils.show(mBuyLauoutHasBlack);
            UiUtils.hide(mTitleNoBlack);

            // A value that parses as an int, such as "30", goes through the active-days format
            // string; any other non-empty text is shown as it is.
            if (!TextUtils.isEmpty(mProfile.loyalty_days)) {
                try {
                    // The parsed number is thrown away, because the parse only serves as a numeric
                    // check.
                    Integer.parseInt(mProfile.loyalty_days);
                    mBlackActiveDays.setText(
                            getResources().getString(R.string.black_details_active_days_value, mProfile.loyalty_days));
                } catch (NumberFormatException ignore) {
                    mBlackActiveDays.setText(mProfile.loyalty_days);
                }
            }

            // An item from getSubscribeInfo(true) shows the unsubscribe block; otherwise an item
            // from getSubscribeInfo(false) shows the resubscribe block. With neither item, both
            // blocks stay hidden.
            if (mSubscribeInfo != null) {
                ResponseSubscribeInfoBlack.SubscribeInfoBlackItem subscribeInfoItem
                        = mSubscribeInfo.getSubscribeInfo(true);
                if (subscribeInfoItem != null) {
                    UiUtils.show(unSubscribeBlackInfoLayout);

                    String nextSubscribeDate = mSubscribeInfo.getNextSubscribeDate(true);
                    if (TextUtils.isEmpty(nextSubscribeDate)) {
                        UiUtils.hide(unSubscribeBlackInfoText);
                    } else {
                        String blackName;
                        ProductInfo.Size size = null;
                        // BLACK takes the year label and the bpi 1 size, and BLACK_MONTHLY takes
                        // the month label and the bpi 2 size. Any other type gets an empty name
                        // and a price of 0.
                        switch (subscribeInfoItem.getType()) {
                            case BLACK:
                                blackName = getResources().getString(R.string.black_details_subscribe_year);
                                size = mProductInfo != null ? mProductInfo.getSizeByBpi(1) : null;
                                break;
                            case BLACK_MONTHLY:
                                blackName = getResources().getString(R.string.black_details_subscribe_month);
                                size = mProductInfo != null ? mProductInfo.getSizeByBpi(2) : null;
                                break;
                            default:
                                blackName = "";
                                break;
                        }
                        // Falls back to 0.0 when the product or the size is missing, so the
                        // message still formats.
                        float price = size != null ? size.new_price : 0.0F;

                        unSubscribeBlackInfoText.setText(
                                getResources().getString(R.string.black_details_info_has_subscribe,
                                        nextSubscribeDate, price, blackName));
                        UiUtils.show(unSubscribeBlackInfoText);
                    }
                } else {
                    subscribeInfoItem = mSubscribeInfo.getSubscribeInfo(false);
                    if (subscribeInfoItem != null) {
                        UiUtils.show(reSubscribeBlackInfoLayout);

                        String nextSubscribeDate = mSubscribeInfo.getNextSubscribeDate(false);
                        if (TextUtils.isEmpty(nextSubscribeDate)) {
                            UiUtils.hide(reSubscribeBlackInfoText);
                        } else {
                            reSubscribeBlackInfoText.setText(
                                    getResources().getString(R.string.black_details_info_no_subscribe,
                                            nextSubscribeDate));
                            UiUtils.show(reSubscribeBlackInfoText);
                        }
                    }
                }
            }

        } else {
            // user doesn't have modna-karta & black
            ProductInfo.Size black = null;
            if (mProductInfo != null) {
                black = mProductInfo.getSizeByBpi(1);
            }
            // The buy layout, the price and the divider appear only when the bpi 1 size exists and
            // isAvailable.
            if (null != black && black.isAvailable()) {
                UiUtils.show(buttonSubscribeDivider);
                UiUtils.show(mBuyLauoutNoBlack);
                UiUtils.show(buttonBuyLayout);

                mPriceValue.setText(
                        getResources().getString(R.string.hrn_float, black.new_price));
            } else {
                UiUtils.hide(buttonSubscribeDivider);
            }

            ProductInfo.Size black_monthly = null;
            if (mProductInfo != null) {
                black_monthly = mProductInfo.getSizeByBpi(2);
            }
            // The monthly option is checked on its own, so the buy and subscribe buttons can show
            // in any combination, or not at all.
            if (null != black_monthly && black_monthly.isAvailable()) {
                mPriceSubscribeValue.setText(
                        getResources().getString(R.string.hrn_float, black_monthly.new_price));
                UiUtils.show(buttonSubscribeLayout);
            }

        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Events from another context are ignored, so only this screen's own error view triggers a
        // reload.
        if (event.isAnotherContext(getContext())) {
            return;
        }

        setDisplayedChildId(R.id.black_details_layout);
        onRefresh();
    }

    /**
     * Carries the bpi chosen when the dialog opened into subscribe once the positive button is
     * pressed.
     */
    private class SubscribeDialogListener implements MaterialDialog.SingleButtonCallback {

        private final int mBpi;

        private SubscribeDialogListener(int bpi) {
            mBpi = bpi;
        }

        @Override
        public void onClick(MaterialDialog materialDialog,
                            DialogAction dialogAction) {
            subscribe(mBpi);
        }
    }

    public void onSubscribeError(Throwable error) {
        // A null from RestUtils.getError counts as a connection failure: the view switches to
        // error_view, records the exception and shows the connection message. Any other error gets
        // a dialog.
        ApiResultError apiErr = RestUtils.getError(error);
        if (apiErr == null) {
            setDisplayedChildId(R.id.error_view);
            FirebaseCrashlytics.getInstance().recordException(error);
            ConnectionErrorHandler.show(getContext(), error.getMessage());
        } else {
            String errMsg = apiErr.toString();
            // Falls back to the generic unknown-error text when the API error has no string form.
            if (errMsg == null) {
                errMsg = getResources().getString(R.string.api_unknown_error);
            }

            new MaterialDialog.Builder(getContext())
                    .title(R.string.attention)
                    .content(errMsg)
                    .positiveText(R.string.button_ok)
                    .show();
        }
    }

    private class SubscribeBlackObserver implements Observer<ResponseSubscribeBlack> {

        private final RequestSubscribeBlack.SubscribeType mSubscribeType;

        private SubscribeBlackObserver(RequestSubscribeBlack.SubscribeType subscribeType) {
            mSubscribeType = subscribeType;
        }

        @Override
        public void onCompleted() {
            // BLACK restores the buy button, and any other type restores the subscribe button,
            // matching the button subscribe switched.
            if (mSubscribeType == RequestSubscribeBlack.SubscribeType.BLACK) {
                UiUtils.hide(buttonBuyProgress);
                UiUtils.show(buttonBuyText);
            } else {
                UiUtils.hide(buttonSubscribeProgress);
                UiUtils.show(buttonSubscribeText);
            }
        }

        @Override
        public void onError(Throwable error) {
            // RxJava does not call onCompleted after onError, so the button is restored here
            // before the error is reported.
            onCompleted();

            onSubscribeError(error);
        }

        @Override
        public void onNext(ResponseSubscribeBlack responseSubscribeBlack) {
            // Opens the post-payment screen with the order and card from each emitted response.
            PostPaymentFragment.show(mBaseActivity,
                    responseSubscribeBlack.order,
                    responseSubscribeBlack.card);
        }
    }

    private class ReSubscribeBlackObserver implements Observer<ResponseSubscribeInfoBlack> {

        public ReSubscribeBlackObserver() {
        }

        @Override
        public void onCompleted() {
            // Once a resubscribe change completes, all data is reloaded so the layout shows the
            // new status; on error no reload happens.
            onRefresh();
        }

        @Override
        public void onError(Throwable error) {
            onSubscribeError(error);
        }

        @Override
        public void onNext(ResponseSubscribeInfoBlack responseSubscribeBlack) {
        }
    }
}
