/*
 * Hosts the basket list screen as the basket tab. The static show method opens it through the main
 * activity's navigation controller. Creating the content view clears the chosen campaign and
 * inflates the layout that holds BasketListView. Each time the fragment becomes visible, the
 * basket is reloaded and a screen event is logged under the fragment tag.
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

public class BasketListFragment extends BaseFragment {

    /**
     * The same string serves as the fragment tag and as the analytics event name.
     */
    public static final String FRAGMENT_TAG = "BasketListActivity";

    @Inject
    BasketController basketController;

    public static void show(Context ctx) {
        // If the context yields no MainActivity, nothing is shown.
        MainActivity activity = MainActivity.getMainActivity(ctx);
        if(activity != null) {
            // The fragment opens in the basket tab with no arguments, and the REMOVE_ALL flag is
            // passed to the navigation controller.
            activity.getNavigationFragmentController().show(
                    BasketListFragment.class,
                    TabFragments.BASKET,
                    null,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
            );
        }
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        // The injection graph for this fragment comes from FragmentScope, which lets the
        // basketController field be filled.
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tapping a row in BasketListView sets a campaign code name, so rebuilding the view resets
        // that choice back to null.
        basketController.setCampaignCodeName(null);
        return inflater.inflate(R.layout.basket_list_view, container, false);
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean isVisibleToUser) {
        super.onFragmentScreenVisibilityChanged(isVisibleToUser);

        if(isVisibleToUser) {
            // Reloading runs on every change to visible, not only when the fragment is created.
            basketController.reload();
            FirebaseAnalytics.getInstance(getContext().getApplicationContext()).logEvent(FRAGMENT_TAG, null);
        }
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().setTitle(getString(R.string.basket));
        getTitleToolbar().setShowIcon(true);
    }
}
