/*
 * Dagger 1 module adapter for ViewScope that passes the module class and its key lists to
 * ModuleAdapter and creates a new ViewScope on each newModule call.
 */
package ua.telviro.ui.market

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java, INJECTS, STATIC_INJECTIONS,
    false, INCLUDES, false, false
) {
    public override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        private val INJECTS = arrayOf<String?>(
            "members/ua.telviro.ui.market.MarketCategoryList",
            "members/ua.telviro.ui.market.PhoneMarketView",
            "members/ua.telviro.ui.market.TabletMarketView",
            "members/ua.telviro.ui.market.MarketRootList",
            "members/ua.telviro.ui.market.MarketProductListView",
            "members/ua.telviro.ui.market.banner.pager.MarketPromoBannerView",
            "members/ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView",
            "members/ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerItem"
        )

        /**
         * Empty: no static injections and no included modules.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)

        private val INCLUDES = arrayOfNulls<Class<*>?>(0)
    }
}
