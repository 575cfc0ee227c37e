/*
 * Shows a banner list in a pager that seems endless: the count is Integer.MAX_VALUE whenever the
 * list is non-empty, and each pager position wraps onto the list by modulo. While a video page
 * exists, banners with a video URL get image pages, so at most one video page exists at a time.
 * The flag that tracks this is set when a video page is built and cleared when any video page is
 * destroyed. POSITION_NONE makes the pager rebuild every page on a data change.
 */
package ua.telviro.ui.campaigns.baner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.ui.view.ImageBannerItem

class BannerAdapter(context: Context, bannerList: List<Baner>) : PagerAdapter() {
    private val inflater = LayoutInflater.from(context)
    private var hasCreatedVideoBanner = false
    val items = ArrayList(bannerList)


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pager positions run far past the list size, so they are wrapped. With 3 banners,
        // position 7 maps to banner 1.
        val viewPosition = position % items.size
        val baner = items[viewPosition]

        // If a video page is already alive, this banner falls back to an image page.
        val isVideoBanner = !baner.video_mobile_url.isNullOrEmpty() &&
                !hasCreatedVideoBanner

        val view: View

        if (isVideoBanner) {
            // The view gets the raw pager position, not the wrapped one. It compares that value
            // against the positions carried by focus-change events.
            view = inflater.inflate(R.layout.campaign_banner_video, container, false) as BannerVideoView
            (view as BannerVideoView).bind(baner, position, "CampaignsFragment")
            hasCreatedVideoBanner = true
            container.addView(view)
        } else {
            view = inflater.inflate(R.layout.item_image_banner, container, false) as ImageBannerItem
            container.addView(view)
            (view as ImageBannerItem).bindBanner(baner, position)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Clearing the flag lets the next video banner to be instantiated become a video page
        // again.
        if (`object` is BannerVideoView) {
            hasCreatedVideoBanner = false
        }
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
            view === `object`

    override fun getItemPosition(`object`: Any): Int =
            POSITION_NONE

    override fun getCount(): Int =
            if (items.isEmpty()) 0 else Integer.MAX_VALUE
}
