/*
 * Shows a shared wishlist by reusing NewWishlistFragment with its own layout. The show method puts
 * the list reference into the extras as list_ref and opens the fragment in the current tab
 * container. Bus events are filtered so that product selections from other filter controllers are
 * ignored, and a retry only restores the product list and refreshes it while the fragment is
 * attached and visible. Setting up the title hides the filter pane.
 */
package ua.telviro.ui.favourites.fragments.shared

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.FilterPaneView
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.wishlist.products.NewWishlistFragment

class SharedWishListFragment : NewWishlistFragment() {

    private var sharedWishListView: SharedWishListView? = null

    @Subscribe
    override fun onProductSelected(event: FilterController.ProductSelectedEvent?) {
        // Otto delivers the event to every registered subscriber, so events from other filter
        // controllers are dropped here.
        if (event != null && event.isMy(filterController)) {
            super.handleSelectedProduct(event)
        }
    }

    @Subscribe
    override fun onRetry(event: ErrorView.RetryClickedEvent) {
        // A retry is ignored when it comes from another context, before the layout container
        // exists, or while the fragment is hidden.
        if (event.isAnotherContext(context)) return

        if (layoutContainer == null) return

        if (isHidden) return

        // The container switches from the error view back to the product list before the data is
        // asked for again.
        layoutContainer?.displayedChildId = R.id.product_list_view
        sharedWishListView?.requestRefreshCampaigns()
    }

    override val layoutId: Int
        get() = R.layout.custom_product_list

    override fun onSetupTitle() {
        EventBus.post(FilterPaneView.Hide())
    }

    /**
     * Only the bottom edge gets padding, equal to bottom_navigation_tab_bar_max_height. The other
     * edges are zero.
     */
    override fun getCustomPaddingRect(): Rect {
            val padding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height)
            return Rect(0, 0, 0, padding)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is looked up after super so that onRetry can refresh it. If the id is missing
        // it stays null, and the safe call skips the refresh.
        sharedWishListView = view.findViewById<SharedWishListView>(R.id.wishlist_view)
    }

    override fun updateTabBarVisibility() {
        super.updateTabBarVisibility()
    }

    companion object {
        val FRAGMENT_TAG: String = SharedWishListFragment::class.java.simpleName

        fun show(activity: Context?, listRef: String?) {
            // When the context does not lead to a MainActivity, the call returns without showing
            // anything.
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val clazz = SharedWishListFragment::class.java
            val fm = mainActivity.navigationFragmentController
            val extras = Bundle().apply { putString("list_ref", listRef) }
            fm.show(clazz, fm.currentTabContainer, extras, null, null)
        }
    }
}
