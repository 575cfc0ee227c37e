/*
 * A layout view that drives the credit-waiting screen: it reads the payment data from its hosting
 * fragment's arguments, picks the first card and either closes the screen or shows the waiting
 * panel. Results arrive through onCreditPaymentResult, usually forwarded by
 * CreditPaymentResultObserver, which turns a stream error into a null result. A null result shows
 * the connection ErrorView, OK opens the payment-done screen, WAITING refreshes the texts and asks
 * again, and any other value switches to the failure panel. Retry events from the event bus,
 * received only while the view is attached, restart the waiting step. Closing is always done
 * through the main activity's back press.
 */
package ua.telviro.ui.payment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.CheckoutCard;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse;
import ua.telviro.data.rest.entities.api2.CheckoutCreditResult;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ErrorView;

public class CreditWaitingView extends RelativeLayout {

    private static final long CREDIT_CHECK_RESULT_TIMEOUT = 2000;

    /**
     * Waiting panel and its texts; the failure panel and the connection ErrorView below are
     * alternatives to it on the same screen.
     */
    @BindView(R.id.credit_waiting)
    public View mCreditWaitingView;
    @BindView(R.id.credit_waiting_message_title)
    public TextView mMessageTitle;
    @BindView(R.id.credit_waiting_message_text)
    public TextView mMessageText;

    @BindView(R.id.credit_error)
    public View mCreditErrorView;
    @BindView(com.rebbix.telviro.R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.credit_waiting_failed_title)
    public TextView mFailedTitle;
    @BindView(R.id.credit_waiting_failed_text)
    public TextView mFailedText;

    @Inject
    @Named("AuthRestApi")
    public RestApi mRestApi;

    @Inject
    public MainActivity mMainActivity;
    /**
     * Weak reference to the hosting fragment; every use checks both the reference and its referent
     * for null.
     */
    @Inject
    public WeakReference<BaseFragment> mBaseFragment;

    /**
     * Set by setPaymentData and read by getCheckoutCard and onBankPaymentSuccess, which relies on
     * it being non-null.
     */
    private CheckoutConfirmResponse mBankPaymentData;

    public CreditWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditWaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so retry events reach this view only while it is
        // on screen.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound and dependencies injected before setPaymentData, which touches
        // mErrorView and mMainActivity.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
        // Without a fragment or without arguments, no payment data is set and the layout stays as
        // inflated.
        if (mBaseFragment != null && mBaseFragment.get() != null) {
            if (mBaseFragment.get().getArguments() != null) {
                CheckoutConfirmResponse bankPaymentData = Parcels.unwrap(mBaseFragment.get().getArguments().getParcelable(CreditWaitingFragment.EXTRA_PAY_DATA));
                setPaymentData(bankPaymentData);
            }
        }
    }

    /**
     * Returns the first card in iteration order, or null when the data, its card collection or
     * that collection is empty; with two cards only the first is used.
     */
    private CheckoutCard getCheckoutCard() {
        if (mBankPaymentData != null && mBankPaymentData.card != null && !mBankPaymentData.card.isEmpty()) {
            return mBankPaymentData.card.iterator().next();
        }
        return null;
    }

    private String getCreditId() {
        CheckoutCard card = getCheckoutCard();
        if (card == null) {
            return null;
        }
        String creditId = null;
        return creditId;
    }

    /**
     * Clears any earlier connection error, then closes the screen when there is no card or the
     * card carries no data.
     */
    public void setPaymentData(CheckoutConfirmResponse bankPaymentData) {
        UiUtils.hide(mErrorView);
        mBankPaymentData = bankPaymentData;
        CheckoutCard card = getCheckoutCard();
        if (card == null || card.getData() == null) {
            finishFragment();
            return;
        }

        showCreditWaiting();
    }

    /**
     * An empty or null credit id closes the screen instead of showing the waiting panel.
     */
    private void showCreditWaiting() {
        String creditId = getCreditId();
        if (TextUtils.isEmpty(creditId)) {
            finishFragment();
            return;
        }
        UiUtils.show(mCreditWaitingView);
        requestCreditResult(creditId);
    }

    /**
     * Closes this screen first, then opens the done screen with the stored orders and message
     * text.
     */
    private void onBankPaymentSuccess() {
        finishFragment();
        PaymentDoneFragment.show(getContext(), mBankPaymentData.orders, mBankPaymentData.messageText);
    }

    @OnClick(R.id.button_credit_waiting_back)
    public void onFailedBackClicked() {
        finishFragment();
    }

    /**
     * Leaving goes through onBackPressed and is skipped once the activity is destroyed, so late
     * results cannot act on a dead activity.
     */
    private void finishFragment() {
        if (! BaseActivity.isActivityDestroyed(mMainActivity) ) {
            mMainActivity.onBackPressed();
        }
    }

    private void requestCreditResult(String orderCode) {
        if (TextUtils.isEmpty(orderCode)) {
            return;
        }
    }

    /**
     * Drops the result when the activity is destroyed or the fragment is gone or hidden, so a late
     * response cannot change a screen that is not shown.
     */
    public void onCreditPaymentResult(CheckoutCreditResult result) {
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }
        if (mBaseFragment == null
                || mBaseFragment.get() == null
                || mBaseFragment.get().isHidden()) {
            return;
        }

        if (result == null) {
            // connection error
            UiUtils.show(mErrorView);
            // Uses invisibled rather than hide; onRetryClickedEvent restarts the check only while
            // this panel's visibility is not GONE.
            UiUtils.invisibled(mCreditWaitingView);
            ConnectionErrorHandler.show(getContext(), null);
            return;
        }

        if (CheckoutCreditResult.Result.OK == result.result) {
            onBankPaymentSuccess();
        } else if (CheckoutCreditResult.Result.WAITING == result.result) {
            // Server title and message win when they are non-empty; otherwise the default waiting
            // strings are shown.
            if (TextUtils.isEmpty(result.title)) {
                mMessageTitle.setText(R.string.checkout_credit_payment_waiting);
            } else {
                mMessageTitle.setText(result.title);
            }
            if (TextUtils.isEmpty(result.message)) {
                mMessageText.setText(R.string.checkout_credit_payment_waiting_description);
            } else {
                mMessageText.setText(result.message);
            }
            requestCreditResult(getCreditId());
        } else {
            UiUtils.hide(mCreditWaitingView);
            UiUtils.show(mCreditErrorView);
            // Empty failure texts from the server leave whatever the layout already shows.
            if (!TextUtils.isEmpty(result.title)) {
                mFailedTitle.setText(result.title);
            }
            if (!TextUtils.isEmpty(result.message)) {
                mFailedText.setText(result.message);
            }
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Retry events from other screens are ignored.
        if (event.isAnotherContext(this.getContext())) {
            return;
        }
        // Only a fragment that is known and hidden blocks the retry; with no fragment reference
        // the retry still runs.
        if (mBaseFragment == null || mBaseFragment.get() == null || !mBaseFragment.get().isHidden()) {
            UiUtils.hide(mErrorView);
            if (mCreditWaitingView.getVisibility() != GONE) {
                showCreditWaiting();
            }
        }
    }

    /**
     * Observer adapter that holds the view weakly, so a pending request does not keep a discarded
     * view alive; completion needs no action.
     */
    public static class CreditPaymentResultObserver implements Observer<CheckoutCreditResult> {

        private final WeakReference<CreditWaitingView> mPaymentView;

        private CreditPaymentResultObserver(CreditWaitingView paymentView) {
            mPaymentView = new WeakReference<>(paymentView);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A stream error becomes a null result, which the view shows as a connection error.
            notify(null);
        }

        @Override
        public void onNext(CheckoutCreditResult result) {
            notify(result);
        }

        private void notify(CheckoutCreditResult result) {
            CreditWaitingView CreditWaitingView = mPaymentView.get();
            // The view has already been collected, so the result is dropped.
            if (CreditWaitingView == null) {
                return;
            }
            CreditWaitingView.onCreditPaymentResult(result);
        }
    }
}
