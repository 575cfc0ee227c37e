/*
 * Presents its own copy of the banner list as a nearly endless pager. getCount reports
 * Integer.MAX_VALUE for a non-empty list, and instantiateItem maps each pager position back onto
 * the list by modulo. Every page is a freshly inflated PromoImageBannerItem that is added to the
 * container. Returning POSITION_NONE makes the pager recreate its pages whenever data changes are
 * reported.
 */
package ua.telviro.ui.market.banner.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ua.telviro.R
import ua.telviro.ui.campaigns.baner.BannerVideoView
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem

class PromoBannerAdapter(context: Context?, bannerList: List<FilterItem>) : PagerAdapter() {

    private val factory: LayoutInflater = LayoutInflater.from(context)
    /**
     * The list is copied here, so later changes to the caller's list don't show up.
     */
    private val items: MutableList<FilterItem?> = ArrayList(bannerList)
    private var hasCreatedVideoBanner = false

    fun getItems(): List<FilterItem?> {
        return items
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return if (items.isEmpty()) {
            0
        } else {
            Integer.MAX_VALUE
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        // With 4 items, pager position 10 becomes index 2. An empty list reports count 0, so it
        // supplies no pages.
        val position: Int = pos % items.size
        val item: FilterItem? = items[position]

        val view = factory.inflate(R.layout.promo_image_banner, container, false) as PromoImageBannerItem
        container.addView(view)

        // The item is bound with the raw pager position, not the wrapped index.
        view.bindBanner(item, pos)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is BannerVideoView) hasCreatedVideoBanner = false

        container.removeView(obj as View)
    }

}
