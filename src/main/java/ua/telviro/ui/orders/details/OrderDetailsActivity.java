/*
 * Shows one order. The screen is started either with a tracking number alone or with a full
 * OrderDetails wrapped by Parceler, and both ways store the tracking number. onCreate sets up the
 * title, binds the view and shows any details that were passed in. The first onResume of each
 * instance then sets the tracking number and reloads. onActivityResult reloads again after a
 * successful login or after any bank payment result, and leaves the screen if login fails.
 */
package ua.telviro.ui.orders.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.ButterKnife;
import butterknife.BindView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.payment.BankPaymentActivity;
import ua.telviro.ui.view.TitleView;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys shared by both start methods and read back in onCreate, onResume and
     * onActivityResult.
     */
    static final String ORDER_TRACKING_NUMBER = "order_tracking_number";
    static final String ORDER_DATA = "order_data";

    @Inject
    TitleView titleView;

    @Inject
    AuthController authController;

    @BindView(R.id.basket_view)
    OrderDetailsView orderView;

    /**
     * Per-instance flag, so a recreated activity starts as true and reloads once more.
     */
    private boolean first_run = true;

    /**
     * Puts no ORDER_DATA extra, so the details come only from the reload in onResume.
     */
    public static void start(Context context, String tracking_number) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(ORDER_TRACKING_NUMBER, tracking_number);
        context.startActivity(intent);
    }

    public static void start(Context context, OrderDetails orderDetails) {
        Parcelable order_data = Parcels.wrap(orderDetails);
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // The order id serves as the tracking number, which every later reload reads.
        intent.putExtra(ORDER_TRACKING_NUMBER, orderDetails.getId());
        intent.putExtra(ORDER_DATA, order_data);
        context.startActivity(intent);
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        // Gives this activity its own child graph built from ActivityScope, which provides the
        // injected titleView and authController.
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Auth request code: on RESULT_OK the order is reloaded, and any other result leaves the
        // screen.
        if (AuthController.AUTH_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                orderView.setTrackingNumber(getIntent().getStringExtra(ORDER_TRACKING_NUMBER)); orderView.reload();
            } else {
                onBackPressed();
            }
        } else if (BankPaymentActivity.BANK_PAYMENT_REQUEST_CODE == requestCode) {
            // reload regardless of the payment result
            orderView.setTrackingNumber(getIntent().getStringExtra(ORDER_TRACKING_NUMBER)); orderView.reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleView is used right below, so injection must be done by the end of super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details_view);
        titleView.setTitle(R.string.my_orders);
        titleView.setShowIcon(true);
        titleView.setShowUp(true);

        // Must run after setContentView so that orderView can be found in the inflated layout, and
        // before orderView is first used.
        ButterKnife.bind(this);

        // The Parcelable from start(Context, OrderDetails) is unwrapped back into OrderDetails and
        // shown at once, before any reload.
        OrderDetails data = Parcels.unwrap(getIntent().getParcelableExtra(ORDER_DATA));
        orderView.setOrderDetails(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume reloads; later resumes keep the current data unless
        // onActivityResult reloads it.
        if (first_run) {
            first_run = false;
            orderView.setTrackingNumber(getIntent().getStringExtra(ORDER_TRACKING_NUMBER)); orderView.reload();
        }
    }
}
