/*
 * Shows the recently viewed products screen as a fragment within the main activity's navigation,
 * titled and with the filter pane hidden. It reports the VIEWED source list, and it is not a
 * wishlist. Refreshing is delegated to RecentProductsView. This happens whenever the screen
 * becomes visible or a retry is clicked. Bus events for product selection open the chosen product
 * through Navigation, and only those matching this fragment's filter controller count.
 */
package ua.telviro.ui.products

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.ErrorView

class RecentProductsFragment : BaseProductListFragment(), SourceListProvider {

    private var recentProductsView: RecentProductsView? = null
    private var titleView: ProductListTitle? = null

    override fun getBackgroundColorId() = android.R.color.white
    override fun getFragmentTag() = FRAGMENT_TAG
    override val layoutId get() = R.layout.recent_products
    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph
    /**
     * Reserves bottom padding equal to the bottom navigation tab bar height.
     */
    override fun getCustomPaddingRect(): Rect {
        val height = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, 0, 0, height)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Both views are nullable casts, so a layout lacking them leaves the fields null and later
        // calls use safe access.
        recentProductsView = view.findViewById(R.id.product_list) as RecentProductsView?
        titleView = view.findViewById(R.id.title) as ProductListTitle?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the references avoids holding views after the fragment's view hierarchy is
        // destroyed.
        recentProductsView = null
        titleView = null
    }

    override fun getSourceList(): Source.SourceList = Source.SourceList.VIEWED
    override val isWishlist: Boolean get() = false

    override fun onSetupTitle() {
        // The filter pane is hidden each time the title is set, which also runs whenever the
        // screen is shown.
        EventBus.post(FilterPaneView.Hide())
        titleView?.setTitle(R.string.title_recent_products)
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (show) {
            recentProductsView?.requestRefreshCampaigns()
            onSetupTitle()
        }
    }

    @Subscribe fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Retry events are broadcast on the bus, so this ignores ones from another context, or
        // when the layout is gone or the fragment is hidden.
        if (event.isAnotherContext(context) || layoutContainer == null || isHidden) return
        layoutContainer?.setDisplayedChildId(R.id.product_list)
        recentProductsView?.requestRefreshCampaigns()
    }

    @Subscribe fun onProductSelected(event: FilterController.RecentProductSelectedEvent?) {
        // Only selections from this fragment's own filterController are handled, since other
        // fragments may post the same event type.
        if (event != null && event.isMy(filterController)) {
            Navigation.showRecentProduct(context, event.getProductInfo(), event.getPreviewUrl(), event.source)
        }
    }

    companion object {
        const val PRODUCT_UUID = "PRODUCT_UUID"
        @JvmField
        val FRAGMENT_TAG = RecentProductsFragment::class.java.simpleName
        @JvmStatic
        fun show(activity: Context?, uuid: String?) {
            // The uuid is passed under PRODUCT_UUID; a null uuid is still stored.
            val data = bundleOf(PRODUCT_UUID to uuid)
            // When the context does not resolve to a MainActivity, nothing is shown.
            val main = MainActivity.getMainActivity(activity) ?: return
            main.navigationFragmentController.show(RecentProductsFragment::class.java, null, data, NavigationFragmentController.Flags.REPLACE, null)
        }
    }
}
