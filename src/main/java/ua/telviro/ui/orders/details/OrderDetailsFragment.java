/*
 * Shows the details screen for one order. The static show and showInCompose helpers put the order
 * id under ORDER_TRACKING_NUMBER in an argument Bundle. Two of them also put the order, wrapped
 * with Parceler, under ORDER_DATA, and they open the fragment in the MENU tab. createContentView
 * reads those arguments into OrderDetailsView and starts login when the user is not authorized.
 * Event-bus handlers close the screen when login fails, share the tracking number, and forward
 * progress events. The view reloads only when the screen becomes visible and the user is
 * authorized.
 */
package ua.telviro.ui.orders.details;

import ua.telviro.AppModule;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.Share;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.AnalyticsUtils;


public class OrderDetailsFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "OrderDetailsFragment";

    /**
     * Does nothing when no MainActivity can be found for the context. The order's getId value
     * doubles as the tracking number used for the title, analytics and sharing.
     */
    public static void show(Context context, OrderDetails orderDetails) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            NavigationFragmentController navigationFragmentController = mainActivity.getNavigationFragmentController();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ORDER_DATA, Parcels.wrap(orderDetails));
            bundle.putString(ORDER_TRACKING_NUMBER, orderDetails.getId());
            navigationFragmentController.show(OrderDetailsFragment.class, TabFragments.MENU,
                    bundle, null, null);
        }
    }

    /**
     * Builds the same Bundle as show, but it skips the MainActivity lookup and hands off to
     * BaseFragment.showInCompose.
     */
    public static void showInCompose(Context context, OrderDetails orderDetails) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ORDER_DATA, Parcels.wrap(orderDetails));
        bundle.putString(ORDER_TRACKING_NUMBER, orderDetails.getId());
        BaseFragment.showInCompose(context, OrderDetailsFragment.class, TabFragments.MENU, bundle, null);
    }

    /**
     * Only the tracking number is stored here and ORDER_DATA is left unset. createContentView
     * therefore passes whatever unwrapping a missing entry yields to setOrderDetails.
     */
    public static void show(Context context, String trackingNumber) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            NavigationFragmentController navigationFragmentController = mainActivity.getNavigationFragmentController();
            Bundle args = new Bundle();
            args.putString(ORDER_TRACKING_NUMBER, trackingNumber);
            navigationFragmentController.show(OrderDetailsFragment.class, TabFragments.MENU,
                    args, null, null);
        }
    }

    /**
     * Works only when the screen is visible and the arguments carry a number. The screen record is
     * renamed to FRAGMENT_TAG plus the number, so "42" gives "OrderDetailsFragment42". The screen
     * is opened only if renameScreen returns true.
     */
    @Override
    public void analyticsScreenEvent(boolean visible) {
        if (visible && getArguments() != null) {
            String number = getArguments().getString(ORDER_TRACKING_NUMBER);
            if (number != null
                    && MKAnalytics.get()
                    .renameScreen(getAnalyticsScreenRecord(),
                            FRAGMENT_TAG + getArguments().getString(ORDER_TRACKING_NUMBER))) {
                MKAnalytics.get().openScreen(getAnalyticsScreenRecord());
            }
        }
    }

    /**
     * Argument keys shared by the static show helpers, which write them, and the instance methods,
     * which read them.
     */
    static final String ORDER_DATA = "order_data";

    static final String ORDER_TRACKING_NUMBER = "order_tracking_number";

    @BindView(R.id.basket_view)
    OrderDetailsView orderView;

    /**
     * Set by OrderDetailsFragment$$InjectAdapter before the view is created.
     */
    @Inject
    AuthController authController;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.order_details_view, container, false);
        ButterKnife.bind(this, v);
        // Reads the arguments without a null check, unlike analyticsScreenEvent and onSetupTitle.
        // Every show helper supplies a Bundle.
        orderView.setTrackingNumber(getArguments().getString(ORDER_TRACKING_NUMBER));
        OrderDetails orderDetails = Parcels.unwrap(getArguments().getParcelable(ORDER_DATA));
        orderView.setOrderDetails(orderDetails);
        // An unauthorized user triggers a login analytics event and the authentication flow. The
        // outcome comes back through onResult, which leaves the screen unless the result is OK.
        if (!authController.authorized()) {
            AnalyticsUtils.getHelper().pushLoginFromOrders();
            authController.runAuthenticated(new Intent(), getActivity(), null);
        }

        return v;
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        AppModule.Builder scope = FragmentScope.fragmentScope(this);

        return scope.getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onDestroyView() {
        // Removes the nested map fragment before the base teardown. commitAllowingStateLoss lets
        // this run even after the state has been saved. Any failure is recorded to Crashlytics and
        // not rethrown, so destruction continues.
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            try {
                getChildFragmentManager().beginTransaction().remove(mapFragment).commitAllowingStateLoss();
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visibility) {
        super.onFragmentScreenVisibilityChanged(visibility);
        // Skipping the reload while unauthorized keeps the view from loading order data before
        // login completes.
        if (visibility && authController.authorized()) {
            orderView.reload();
        }
    }

    @Subscribe
    public void onResult(BaseActivity.ResultEvent resultEvent) {
        // Leave the screen when the auth request did not finish successfully
        if (resultEvent != null && !isHidden() && AuthController.AUTH_REQUEST_CODE == resultEvent.getRequestCode()
                && Activity.RESULT_OK != resultEvent.getResultCode()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSetupTitle() {
        // For tracking number "42" the title is the tracking_number_ string followed by "42".
        // Without arguments the suffix is empty.
        getTitleToolbar()
                .setToolbarTitle(getResources().getString(R.string.tracking_number_) +
                        (getArguments() != null ? getArguments().getString(ORDER_TRACKING_NUMBER) : ""));
        getTitleToolbar().setShowUp(true);
        getTitleToolbar().setShowShare(true);
    }

    @Subscribe
    public void onShareClicked(TitleToolbar.OnShareClicked onShareClicked) {
        // The tracking number is used as both the share name and the share text.
        Share share = new Share();
        share.name = getArguments().getString(ORDER_TRACKING_NUMBER);
        share.text = getArguments().getString(ORDER_TRACKING_NUMBER);
        share.doit(getActivity());
    }

    @Subscribe
    public void onShowHideProgressEvent(OnShowHideProgressEvent onShowHideProgressEvent) {
        // Progress show and hide handling is delegated to the base class.
        handleOnShowHideProgressEvent(onShowHideProgressEvent);
    }
}
