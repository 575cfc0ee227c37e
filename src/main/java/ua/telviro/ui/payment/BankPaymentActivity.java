/*
 * Shows a bank payment for checkout data passed in by the caller. startForResult wraps a
 * CheckoutConfirmResponse with Parceler and starts this screen under request code 12. onCreate
 * binds the view, sets up the title and unwraps the same extra for the payment view.
 * OrderDetailsActivity matches that request code to reload an order after payment.
 */
package ua.telviro.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.ButterKnife;
import butterknife.BindView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public class BankPaymentActivity extends BaseActivity {

    public static final String EXTRA_PAY_DATA = "extra_pay_data";
    public static final String EXTRA_BANK_PAYMENT_RESPONSE_ORDERS = "extra_bank_payment_response_orders";

    /**
     * The caller compares the returned request code against this value, so it must not collide
     * with other request codes the caller handles.
     */
    public static final int BANK_PAYMENT_REQUEST_CODE = 12;

    /**
     * Uses startActivityForResult on the given activity, so the result goes back to that
     * activity's onActivityResult.
     */
    public static void startForResult(BaseActivity activity, CheckoutConfirmResponse data) {
        Parcelable parcelable = Parcels.wrap(data);
        Intent intent = new Intent(activity, BankPaymentActivity.class);
        intent.putExtra(EXTRA_PAY_DATA, parcelable);
        activity.startActivityForResult(intent, BANK_PAYMENT_REQUEST_CODE);
    }

    @BindView(R.id.payment_view)
    PaymentView mPaymentView;

    @Inject
    TitleView mTitleView;

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_bank);

        // Binds after setContentView so that mPaymentView exists before setPaymentData below.
        ButterKnife.bind(this);

        mTitleView.setShowUp(true);
        mTitleView.setShowIcon(true);
        mTitleView.setTitle(R.string.app_name);

        // Reads back the Parcelable stored under EXTRA_PAY_DATA by startForResult.
        Parcelable parcelable = getIntent().getParcelableExtra(EXTRA_PAY_DATA);
        CheckoutConfirmResponse paymentData = Parcels.unwrap(parcelable);

        mPaymentView.setPaymentData(paymentData);
    }
}
