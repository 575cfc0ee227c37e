/*
 * Dagger 1 module for the market views, added on top of FragmentScope and marked incomplete, so
 * its injected views may rely on bindings from the parent graph. The companion returns an
 * AppModule.Builder holding a new ViewScope and prefers the current fragment's graph over the
 * activity's; TabletMarketView calls inject on the result.
 */
package ua.telviro.ui.market

import android.content.Context

import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.market.banner.pager.MarketPromoBannerView
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerItem
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView

@dagger.Module(
    addsTo = FragmentScope::class,
    complete = false,
    injects = [MarketCategoryList::class, PhoneMarketView::class, TabletMarketView::class, MarketRootList::class, MarketProductListView::class, MarketPromoBannerView::class, MarketPromoRecyclerView::class, MarketPromoRecyclerItem::class]
)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // Falls back to the activity graph when no main activity is found or it has no current
            // fragment.
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val fragment = mainActivity.currentFragment
                if (fragment != null) return viewScope(fragment)
            }

            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }


        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The !! throws NullPointerException if fromParentGraph returns null for this
            // fragment.
            return GraphicsUtils
                .fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
        }
    }
}
