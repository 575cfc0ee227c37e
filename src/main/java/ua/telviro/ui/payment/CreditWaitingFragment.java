/*
 * A screen that shows the wait for a credit payment decision, with all of its behaviour in the
 * CreditWaitingView layout it inflates. The static show method wraps the checkout confirmation
 * response with Parcels, stores it in the arguments bundle under EXTRA_PAY_DATA and opens the
 * fragment through the main activity's navigation controller. CreditWaitingView later reads that
 * same key back from the fragment arguments. While it is displayed, the fragment hides its title
 * toolbar, posts an event that hides the floating button, uses a white background and zero
 * padding, and caps the content width on tablets only.
 */
package ua.telviro.ui.payment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.ObjectGraph;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

public class CreditWaitingFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = CreditWaitingFragment.class.getSimpleName();

    /**
     * Shared key: show writes the wrapped response under it and CreditWaitingView.onFinishInflate
     * unwraps it, so renaming it on one side alone leaves the view without payment data.
     */
    public static final String EXTRA_PAY_DATA = "extra_pay_data";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout itself is returned rather than being added
        // to container here.
        View v = inflater.inflate(R.layout.checkout_credit_payment_waiting, container, false);
        // The width cap below only takes effect on tablets because of this flag; phones keep the
        // full width.
        getFragmentContent().setMaxWidthTabletOnly(true);
        getFragmentContent().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width));
        return v;
    }

    @Override
    public int getBackgroundColorId() {
        return android.R.color.white;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onSetupTitle() {
        // The toolbar can be absent, so it is hidden only when present.
        if (getBaseTitleToolbar() != null) {
            getBaseTitleToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTabBarVisibility() {
        //hide tabbar and fab on loan payment page
        EventBus.post(new MainActivity.FabVisibilityChanged(false, false));
    }

    @Override
    public Rect getCustomPaddingRect() {
        // All four sides are zero, so no extra padding surrounds the content.
        return new Rect(0, 0, 0, 0);
    }

    /**
     * Opens the waiting screen for the given confirmation response; the response must be
     * Parcels-wrappable because it travels in the fragment arguments.
     */
    public static void show(Context context, CheckoutConfirmResponse bankPaymentData) {
        Bundle data = new Bundle();
        data.putParcelable(EXTRA_PAY_DATA, Parcels.wrap(bankPaymentData));
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        // getMainActivity can return null for a context that does not belong to the main activity,
        // and then nothing is shown.
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(CreditWaitingFragment.class, null, data, NavigationFragmentController.Flags.REMOVE_ALL, null);
        }
    }
}
