/*
 * Home-tab variant of the market screen. It reports its own fragment tag and the MARKET source
 * list, names MarketFragment as its clone class and leaves market parameters alone. It also
 * re-declares MarketFragment's Otto handlers on this class. show opens it in the CAMPAIGNS tab
 * with the root market node in its arguments.
 */
package ua.telviro.ui.market

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.squareup.otto.Subscribe
import org.parceler.Parcels
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.ErrorView

class HomeMarketFragment : MarketFragment(), SourceListProvider {
    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override val cloneFragment: Class<out Fragment>
    get() { return MarketFragment::class.java }

    /**
     * Does nothing, so no market parameters are reset in this variant.
     */
    override fun resetMarketParams() { }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.MARKET
    }

    @Subscribe
    override fun onFiltersDone(event: FilterController.FiltersDoneEvent?) {
        super.onFiltersDone(event)
    }

    @Subscribe
    override fun onFiltersOpen(event: FilterController.OpenFiltersEvent?) {
        super.onFiltersOpen(event)
    }

    @Subscribe
    override fun onMarketCategoryItemClickEvent(event: MarketFragment.OnMarketCategoryItemClickEvent?) {
        super.onMarketCategoryItemClickEvent(event)
    }

    @Subscribe
    override fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        super.onRetryClickedEvent(event)
    }

    companion object {
        val FRAGMENT_TAG = "HomeMarketFragment"
        fun show(activity: Context?, rootItem: MarketNode?) {
            val mainActivity = MainActivity.getMainActivity(activity)
            // If no main activity is found for the context, nothing is shown.
            if (mainActivity != null) {
                val bundle = Bundle()
                // The root node is wrapped with Parceler and stored in the arguments bundle under
                // "extra_root_item_tag".
                bundle.putParcelable("extra_root_item_tag", Parcels.wrap(rootItem))
                val navigationFragmentController = mainActivity.getNavigationFragmentController()
                // The MarketFragment clone is detached first. Then HomeMarketFragment is shown in
                // the CAMPAIGNS tab with only the bundle as arguments.
                MarketFragment.detachCloneMarketFragment(activity,
                        MarketFragment::class.java)
                navigationFragmentController.show(
                        HomeMarketFragment::class.java,
                        TabFragments.CAMPAIGNS,
                        bundle, null, null)
            }
        }
    }
}
