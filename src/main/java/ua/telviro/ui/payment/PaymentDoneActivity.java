/*
 * Confirmation screen shown after checkout. start collects the tracking numbers of the checked-out
 * orders into a string-list extra. onCreate reloads the basket, joins those numbers into a label
 * such as "#12, #34" and pushes one analytics event per number. It also changes the button text
 * when the basket still holds items. A basket refresh event updates the button text again later. A
 * click closes this screen and lets BasketController open whatever comes after checkout.
 */
package ua.telviro.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.CheckoutOrder;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.AnalyticsUtils;

public class PaymentDoneActivity extends BaseActivity {

    public static final String EXTRA_PAYMENT_TRANSACTION_NUMBERS = "extra_payment_transaction_numbers";

    /**
     * A null list gives an empty extra. Each order's trackingNumber is copied as is, null
     * included.
     */
    public static void start(Context context, List<CheckoutOrder> checkoutOrders) {
        ArrayList<String> orderNumbers = new ArrayList<>();
        if (checkoutOrders != null) {
            for (CheckoutOrder checkoutOrder : checkoutOrders) {
                orderNumbers.add(checkoutOrder.trackingNumber);
            }
        }

        Intent intent = new Intent(context, PaymentDoneActivity.class).
                putStringArrayListExtra(EXTRA_PAYMENT_TRANSACTION_NUMBERS, orderNumbers);
        context.startActivity(intent);
    }

    @BindView(R.id.checkout_done_order_id)
    MKTextView mTextViewOrderNumber;

    @BindView(R.id.btn_checkout_done)
    MKButton button;

    @Inject
    BasketController basketController;

    @Inject
    TitleView mTitleView;

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_done);

        ButterKnife.bind(this);

        mTitleView.setShowIcon(true);
        mTitleView.setTitle(R.string.app_name);

        // isEmpty is read just after this call; refresh sets the button text again when a
        // NeedRefreshBasketEvent arrives.
        basketController.reload();

        ArrayList<String> orderIds =
                getIntent().getStringArrayListExtra(EXTRA_PAYMENT_TRANSACTION_NUMBERS);
        StringBuilder sb = new StringBuilder();
        if (orderIds != null) {
            for (String orderId : orderIds) {
                // A separator goes before every id but the first. For ["12", "#34"] the label
                // becomes "#12, #34".
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                // Ids that already start with # are left alone. A null id gets no # and is
                // appended as the text "null".
                if (orderId != null && !orderId.startsWith("#")) {
                    sb.append("#");
                }
                sb.append(orderId);

                // Fires once for each id in the extra, null ones included.
                AnalyticsUtils.getHelper().pushCheckoutDone(PaymentDoneActivity.this, orderId);
            }
        }
        mTextViewOrderNumber.setText(sb.toString());
        // Only the non-empty case is set here; otherwise the button keeps its text from the
        // layout.
        if (!basketController.isEmpty()) {
            button.setText(R.string.activity_payment_next_basket);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsUtils.getHelper().pushPaymentDone();
    }

    /**
     * Otto calls this for each NeedRefreshBasketEvent posted while the activity is registered on
     * the bus. It picks between the two texts from the current basket state.
     */
    @Subscribe
    public void refresh(BasketController.NeedRefreshBasketEvent event) {
        if (!basketController.isEmpty()) {
            button.setText(R.string.activity_payment_next_basket);
        } else {
            button.setText(R.string.activity_payment_next_action);
        }
    }

    @OnClick(R.id.btn_checkout_done)
    void onPaymentDone() {
        // finish runs first, then BasketController starts the next screen with this activity as
        // the context.
        finish();

        basketController.startActivityAfterCheckout(this, false);
    }

}
