/*
 * A RecyclerView adapter that shows a list of filter items as promo banners and reports which
 * banners users see. The total item count decides the layout: two or fewer use a grid holder, and
 * more use a holder whose image is sized from the parent's width. Each bind passes the item and
 * its position to the view's bindBanner. While attached to a list with a LinearLayoutManager, a
 * scroll listener sends a campaign-show event for every fully visible banner, and detaching
 * removes that listener.
 */
package ua.telviro.ui.market.banner.recycler

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem
import ua.telviro.ui.products.filter.controller.Promo
import ua.telviro.ui.view.WidthBasedImageView

/**
 * The list is held by reference, and getItems returns that same instance, so changes made by the
 * caller show up here.
 */
class MarketPromoRecyclerAdapter(val bannersList: ArrayList<FilterItem>)
: RecyclerView.Adapter<MarketPromoRecyclerAdapter.MarketPromoItemHolder>() {

    fun getItems() = bannersList

    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun sendAnalytics(campaign: FilterItem, position: Int) {
        val analytics = MKAnalytics.get()
        analytics.putData(MKAnalytics.mapOf("CH_CAMPAIGN", campaign))
        analytics.putData(MKAnalytics.mapOf("CH_CAMPAIGN_POSITION", position))
        analytics.pushEvent(EventType.CATALOG_CAMPAIGN_SHOW)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketPromoItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every holder uses the same layout for a given list size: 2 items
        // get the grid layout, 3 get the sized one.
        if (bannersList.size <= MAX_GRID_ITEMS) {
            val marketPromoRecyclerItem = inflater.inflate(R.layout.market_banner_recycler_grid_item_holder, parent, false) as MarketPromoRecyclerItem
            return MarketPromoItemHolder(marketPromoRecyclerItem)
        } else {
            val marketPromoRecyclerItem = inflater.inflate(R.layout.market_banner_recycler_item_new_holder, parent, false) as MarketPromoRecyclerItem
            val imageView: WidthBasedImageView = marketPromoRecyclerItem.findViewById(R.id.market_banner_image)
            // The image is 0.44 of the parent's width, so a 1000px parent gives a 440px image with
            // wrap-content height.
            val params = FrameLayout.LayoutParams(OS_BANNER_WIDTH_FACTOR.times(parent.width).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams = params
            return MarketPromoItemHolder(marketPromoRecyclerItem)
        }
    }

    override fun getItemCount(): Int {
        return bannersList.size
    }

    /**
     * Compares only the promos, in order, using their equals; other FilterItem data is ignored,
     * and lists of different length are never equal.
     */
    fun isSameBanners(promoBanners: List<FilterItem>): Boolean {

        if (bannersList == null) return false

        val promoList = ArrayList<Promo?>()
        val bannerList = ArrayList<Promo?>()

        for (item in bannersList) {
            promoList.add(item.promo)
        }

        for (item in promoBanners) {
            bannerList.add(item.promo)
        }

        return promoList == bannerList
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        try {
            val layoutManager = recyclerView.layoutManager

            // Only a LinearLayoutManager gives fully-visible positions. If the adapter is empty at
            // attach time, no listener is installed, even if items are added later.
            if (layoutManager != null &&
                layoutManager is LinearLayoutManager &&
                itemCount > 0) {

                val manager = layoutManager

                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Both calls return -1 when no item is fully visible, and the check below
                        // skips that case.
                        val firstVisibleIndex = manager.findFirstCompletelyVisibleItemPosition()
                        val lastVisibleIndex = manager.findLastCompletelyVisibleItemPosition()

                        if (firstVisibleIndex > -1 &&
                            lastVisibleIndex > -1 &&
                            firstVisibleIndex <= lastVisibleIndex) {

                            // Every scroll callback reports all fully visible banners again, so
                            // one banner can be sent many times during a single scroll.
                            for (i in firstVisibleIndex..lastVisibleIndex) {
                                sendAnalytics(bannersList[i], i)
                            }
                        }

                    }
                }.also { recyclerView.addOnScrollListener(it) }

            }

        } catch (e: Exception) {
            // Setup failures are not rethrown; Crashlytics records a new Throwable whose message
            // is "CatalogPromoException - " followed by the original message, if there is one.
            with(StringBuilder("CatalogPromoException")) {
                append(" - ")
                if (!e.message.isNullOrEmpty()) {
                    append(e.message)
                }
                FirebaseCrashlytics.getInstance().recordException(Throwable(this.toString()))
            }
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing the listener stops detached lists from sending show events, and clearing the
        // field drops the reference to the layout manager it captured.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
    }

    override fun onBindViewHolder(marketPromoItemHolder: MarketPromoItemHolder, position: Int) {
        marketPromoItemHolder.marketPromoRecyclerItem.bindBanner(bannersList[position], position)
    }

    class MarketPromoItemHolder(val marketPromoRecyclerItem: MarketPromoRecyclerItem)
        : RecyclerView.ViewHolder(marketPromoRecyclerItem)

    companion object {
        /**
         * Lists with at most this many items use the grid layout.
         */
        const val MAX_GRID_ITEMS = 2
        private const val OS_BANNER_WIDTH_FACTOR = 0.44
    }
}
