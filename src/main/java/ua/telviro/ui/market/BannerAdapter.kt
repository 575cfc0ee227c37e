/*
 * Binds each market banner into the ImageBannerItem with id banner inside a row inflated from the
 * given layout. It passes the row's position and a fixed 0.
 */
package ua.telviro.ui.market

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.view.ImageBannerItem

class BannerAdapter(context: Context, itemLayoutId: Int) :
    BindableRecyclerAdapter<MarketNode.MarketBanner>(context, itemLayoutId) {
    override fun bindView(item: MarketNode.MarketBanner, position: Int, view: View) {
        (view.findViewById<View>(R.id.banner) as ImageBannerItem).bindMarketBanner(item, position, 0)
    }
}
