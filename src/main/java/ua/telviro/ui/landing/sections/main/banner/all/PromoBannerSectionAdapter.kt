/*
 * Feeds a RecyclerView of promo banners and picks a video row or an image row for each item. Each
 * row's media is sized to a fraction of the parent width. Video banners become video rows only on
 * non-tablet devices; on tablets they use the image row. getScrollDelay gives callers an
 * auto-scroll pause for each position, which is longer when the banner has a mobile video URL.
 * updateList appends to the ArrayList passed to the constructor, so the caller's list changes too,
 * and then redraws every row.
 */
package ua.telviro.ui.landing.sections.main.banner.all

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.view.WidthBasedFrameLayout
import ua.telviro.ui.view.WidthBasedImageView
import ua.telviro.utils.DeviceUtils

@StabilityInferred(parameters = 0)
class PromoBannerSectionAdapter(
    private val mPromoBannerSectionList: ArrayList<Baner>,
    private val landingName: String,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns null only for an empty list; any other position outside the list still throws from
     * the ArrayList.
     */
    fun getBannerByPosition(position: Int):Baner? {
        if (mPromoBannerSectionList.isEmpty()) return null
        return mPromoBannerSectionList[position]
    }

    override fun getItemCount(): Int {
        return mPromoBannerSectionList.size
    }

    override fun getItemViewType(position: Int): Int {
        val isVideo = !mPromoBannerSectionList[position].video_mobile_url.isNullOrEmpty()
        // Example: a banner with a video URL on a tablet gets TYPE_BANNER, so it is drawn as a
        // plain image row.
        return if (isVideo && !DeviceUtils.isTablet(context))
            TYPE_VIDEO_BANNER
        else
            TYPE_BANNER
    }

    fun getScrollDelay(position: Int):Long {
        // A negative position is clamped to 0, so -1 reads the first banner; a null banner keeps
        // the short delay.
        val baner = getBannerByPosition(max(position, 0))
        var scrollDelay = AUTO_SCROLL_DELAY
        if (!baner?.video_mobile_url.isNullOrEmpty()) scrollDelay = AUTO_SCROLL_LONG_DELAY
        return scrollDelay
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PromoBannerSectionHolder -> {
                holder.promoBannerSectionItem.bind(mPromoBannerSectionList[position], position)
            }
            is PromoVideoBannerSectionHolder -> {
                // The video row is marked non-recyclable, so RecyclerView will not reuse this view
                // for another banner.
                holder.setIsRecyclable(false)
                holder.promoBannerVideoView.bind(
                    mPromoBannerSectionList[position],
                    position,
                    CampaignLandingFragment.FRAGMENT_TAG,
                    landingName
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            TYPE_BANNER -> {
                val promoBannerV = inflater.inflate(
                    R.layout.promo_banner_section_item_holder, parent, false
                ) as PromoBannerSectionItem
                // Example: a parent 1000 px wide gives 448 px on a tablet and 900 px on a phone.
                var bitmapWidth = when {
                    DeviceUtils.isTablet(parent.context) -> {
                        (parent.width * 0.448).toInt()
                    }
                    else -> {
                        (parent.width * 0.9).toInt()
                    }
                }
                // Before layout the parent width can be 0, so the same fractions are applied to
                // the screen width instead.
                if (bitmapWidth == 0) bitmapWidth = if (DeviceUtils.isTablet(parent.context)) (DeviceUtils.getScreenWight(parent.context)* 0.448).toInt() else (DeviceUtils.getScreenWight(parent.context)* 0.9).toInt()
                val layoutParams = FrameLayout.LayoutParams(bitmapWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
                promoBannerV.findViewById<WidthBasedImageView>(R.id.promo_banner_image_view).layoutParams = layoutParams
                PromoBannerSectionHolder(promoBannerV)
            }
            TYPE_VIDEO_BANNER -> {
                val promoBannerV = inflater.inflate(
                    R.layout.landing_promo_banner_video, parent, false
                ) as PromoBannerVideoView
                // Example: a parent 1000 px wide gives 440 px on a portrait tablet, and 885 px on
                // a landscape tablet or a phone.
                var bitmapWidth = when {
                    DeviceUtils.isTablet(parent.context) -> {
                        val screenPart = when {
                            DeviceUtils.isPortraitOrientation(parent.context) -> {
                                0.44
                            }
                            else -> {
                                0.885
                            }
                        }
                        (parent.width * screenPart).toInt()
                    }
                    else -> {
                        (parent.width * 0.885).toInt()
                    }
                }
                // Same fallback to the screen width, keeping 0.44 only for a tablet in portrait
                // orientation.
                if (bitmapWidth == 0) bitmapWidth = if (DeviceUtils.isTablet(parent.context) && DeviceUtils.isPortraitOrientation(parent.context)) (DeviceUtils.getScreenWight(parent.context)* 0.44).toInt() else (DeviceUtils.getScreenWight(parent.context)* 0.885).toInt()
                val layoutParams = FrameLayout.LayoutParams(bitmapWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
                promoBannerV.findViewById<WidthBasedFrameLayout>(R.id.video_container).layoutParams = layoutParams
                PromoVideoBannerSectionHolder(promoBannerV)
            }
            else -> {
                // Any other view type falls back to the image row.
                PromoBannerSectionHolder(inflater.inflate(
                    R.layout.promo_banner_section_item_holder, parent, false
                ) as PromoBannerSectionItem)
            }
        }
        return holder
    }

    /**
     * Adds to the current list without replacing or removing duplicates, then rebinds all rows.
     */
    fun updateList(list: List<Baner>) {
        mPromoBannerSectionList.addAll(list)
        notifyDataSetChanged()
    }

    @StabilityInferred(parameters = 0)
    class PromoBannerSectionHolder(val promoBannerSectionItem: PromoBannerSectionItem) :
        RecyclerView.ViewHolder(promoBannerSectionItem)

    @StabilityInferred(parameters = 0)
    class PromoVideoBannerSectionHolder(val promoBannerVideoView: PromoBannerVideoView) :
        RecyclerView.ViewHolder(promoBannerVideoView)

    companion object {
        /**
         * Pause in milliseconds between auto-scrolls for image banners, and for any position with
         * no banner.
         */
        private const val AUTO_SCROLL_DELAY = 3000L
        /**
         * Pause used when the banner has a mobile video URL, whatever the device type.
         */
        private const val AUTO_SCROLL_LONG_DELAY = 30000L
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val TYPE_BANNER = 0
        const val TYPE_VIDEO_BANNER = 1
    }
}
