/*
 * Shows the wishlist as a product list screen in the MENU tab and returns the user to the tab they
 * came from. show stores the caller's tab ordinal in the arguments, and both back paths read it to
 * post a RequestShowContainerEvent. Otto subscriptions react to retry clicks, wishlist emptiness
 * and product list events by switching the displayed child or handing off to the base class.
 * Filter events are ignored unless they belong to this fragment's filterController. Each time the
 * screen becomes visible, it refreshes campaigns, resets the title and reports a wishlist view to
 * analytics.
 */
package ua.telviro.ui.wishlist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import ua.telviro.R;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.basket.SourceListProvider;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.products.BaseProductListFragment;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.NewWishlistView;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.utils.AnalyticsUtils;

public class NewWishlistFragment
        extends BaseProductListFragment
        implements SourceListProvider {

    public final static String FRAGMENT_TAG = NewWishlistFragment.class.getSimpleName();
    public static final String EXTRA_PREVIOUS_TAB = "extra_previous_tab";

    @BindView(R.id.title)
    public ProductListTitle titleView;
    @BindView(R.id.wishlist_view)
    public NewWishlistView wishlistView;

    @Override
    public Source.SourceList getSourceList() {
        return Source.SourceList.WISHLIST;
    }

    @Override
    public boolean isWishlist() {
        return true;
    }

    public static void show(Context context) {
        show(context, TabFragments.MENU);
    }

    public static void show(Context context, TabFragments tabFragments) {
        MainActivity mainActivity
                = MainActivity.getMainActivity(context);

        if (mainActivity != null) {
            NavigationFragmentController fragmentController = mainActivity.getNavigationFragmentController();

            // A null tab falls back to the controller's current tab. If that is also null, the
            // arguments carry no previous tab.
            if (tabFragments == null) {
                tabFragments = fragmentController.getCurrentTabContainer();
            }

            Bundle args = new Bundle();
            if (tabFragments != null) {
                args.putInt(EXTRA_PREVIOUS_TAB, tabFragments.ordinal());
            }

            // The screen always opens in the MENU tab, and the tab argument only decides which tab
            // is recorded for going back.
            fragmentController.show(NewWishlistFragment.class, TabFragments.MENU,
                    args, NavigationFragmentController.Flags.REPLACE, null);
        }
    }

    @Override
    public ObjectGraph createFragmentGraph() {
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Nullable
    @Override
    public Rect getCustomPaddingRect() {
        int padding = getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        return new Rect(0, 0, 0, padding);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_wish_list;
    }

    @Override
    public void onSetupTitle() {
        // Posts a hide event for the filter pane, and this runs both on setup and on every change
        // to visible.
        EventBus.post(new FilterPaneView.Hide());
        titleView.setTitle(R.string.wishlist_category_name);
    }

    @OnClick(R.id.back_to_purchases)
    public void onClick(View v) {
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getNavigationFragmentController().removeFragment(this);
        }
        // With no arguments, or with MENU stored, the user returns to CAMPAIGNS. Any other stored
        // ordinal is used as it is, so a stored CAMPAIGNS ordinal maps to itself.
        int prevTab = (getArguments() == null || getArguments().getInt(EXTRA_PREVIOUS_TAB) == TabFragments.MENU.ordinal())
                ? TabFragments.CAMPAIGNS.ordinal()
                : getArguments().getInt(EXTRA_PREVIOUS_TAB);
        EventBus.post(new MainActivity.RequestShowContainerEvent(prevTab));
    }


    @Override
    public boolean onBackPressed() {
        // A stored MENU ordinal passes through unchanged here, and a Bundle without the key yields
        // 0 from getInt. Returning false means the back press is not reported as consumed.
        int prevTab = getArguments() != null ? getArguments().getInt(EXTRA_PREVIOUS_TAB) : TabFragments.CAMPAIGNS.ordinal();
        EventBus.postToUi(new MainActivity.RequestShowContainerEvent(prevTab));
        return false;
    }

    @OnClick(R.id.back_layout)
    public void onBackLayoutClick(View v) {
        onBackPressed();
    }

    @Subscribe
    public void onRetry(ErrorView.RetryClickedEvent event) {
        // Retry events from another context are ignored. A fragment that is hidden or has no
        // layout container also does nothing.
        if (event.isAnotherContext(getContext())) {
            return;
        }
        if (getLayoutContainer() != null) {
            if (!isHidden()) {
                getLayoutContainer().setDisplayedChildId(R.id.wishlist_view);
                wishlistView.requestRefreshCampaigns();
            }
        }
    }

    @Subscribe
    public void onRequestEmptyWishlistError(WishlistController.WishlistStatusEvent event) {
        // An empty wishlist goes to the base class's empty-list handling. Otherwise the wishlist
        // view is brought to the front if the container exists.
        if (event.isEmpty()) {
            handleEmptyProductList();
        } else {
            if (getLayoutContainer() != null) {
                getLayoutContainer().setDisplayedChildId(R.id.wishlist_view);
            }
        }
    }

    @Subscribe
    public void onRequestProductsError(FilterController.RequestProductListErrorEvent event) {
        // Null events and events from another FilterController are dropped.
        if (event == null || !event.isMy(filterController)) {
            return;
        }
        handleRequestProductsError(event);
    }

    @Subscribe
    public void onProductSelected(FilterController.ProductSelectedEvent event) {
        if (event == null || !event.isMy(filterController)) {
            return;
        }
        handleSelectedProduct(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFragmentScreenVisibilityChanged(boolean visible) {
        super.onFragmentScreenVisibilityChanged(visible);
        if (visible) {
            wishlistView.requestRefreshCampaigns();
            onSetupTitle();
            AnalyticsUtils.getHelper().pushViewWishlist(getContext());
        }
    }
}
