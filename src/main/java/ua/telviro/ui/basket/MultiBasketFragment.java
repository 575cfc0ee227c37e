/*
 * Shows the basket tab and reloads the basket, logging a BasketListActivity analytics event,
 * whenever the tab becomes visible. That happens through onResume while the fragment is not
 * hidden, or through onHiddenChanged when it is shown. The static show method opens it through
 * MainActivity's navigation controller.
 */
package ua.telviro.ui.basket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

public class MultiBasketFragment extends BaseFragment {

    @Inject
    BasketController basketController;

    public static final String FRAGMENT_TAG = "MultiBasketFragment";

    /**
     * Does nothing when the context does not lead to a MainActivity. Otherwise it opens the basket
     * tab with the REMOVE_ALL flag.
     */
    public static void show(final Context context) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        if (mainActivity != null) {
            mainActivity.getNavigationFragmentController().show(MultiBasketFragment.class, TabFragments.BASKET, null, NavigationFragmentController.Flags.REMOVE_ALL, null);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.multi_basket_view, container, false);
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        // Returns a fixed tag, so there is one tag for every instance of this fragment.
        return FRAGMENT_TAG;
    }

    @Override
    public void onSetupTitle() {
        // Sets the title to the basket string with the icon shown and zero elevation.
        getTitleToolbar().setTitle(getString(R.string.basket));
        getTitleToolbar().setShowIcon(true);
        getTitleToolbar().setElevation(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment reloads; becoming hidden does nothing beyond the superclass
        // handling.
        if (!hidden) {
            basketController.reload();
            FirebaseAnalytics.getInstance(getContext().getApplicationContext()).logEvent("BasketListActivity", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs when the fragment first appears, so a shown basket is always reloaded. A hidden
        // fragment is reloaded by onHiddenChanged when it is shown.
        if (!isHidden()) {
            basketController.reload();
            FirebaseAnalytics.getInstance(getContext().getApplicationContext()).logEvent("BasketListActivity", null);
        }
    }
}
