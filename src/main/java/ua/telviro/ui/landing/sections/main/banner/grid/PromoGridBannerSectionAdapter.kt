/*
 * Fills a RecyclerView of promo banners from a list the caller owns, picking for each row either a
 * plain image item or a video item. getItemViewType picks the type. onCreateViewHolder inflates
 * the matching layout and wraps its root view in a holder. onBindViewHolder checks the holder
 * class and binds that view to the banner at the position. updateList changes the same list that
 * was passed in, so the caller and the adapter share it.
 */
package ua.telviro.ui.landing.sections.main.banner.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.utils.DeviceUtils

@StabilityInferred(parameters = 0)
class PromoGridBannerSectionAdapter(
    private val mPromoBannerSectionList: ArrayList<Baner>,
    private val landingName: String,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_VIDEO_BANNER = 1
    }

    /**
     * Returns null only when the list is empty; otherwise position must lie within the list's
     * size.
     */
    fun getBannerByPosition(position: Int): Baner? {
        return if (mPromoBannerSectionList.isEmpty()) null else mPromoBannerSectionList[position]
    }

    override fun getItemCount(): Int {
        return mPromoBannerSectionList.size
    }

    /**
     * Example: a banner with a non-empty video_mobile_url gives TYPE_VIDEO_BANNER on a phone but
     * TYPE_BANNER on a tablet; a null or empty URL gives TYPE_BANNER on either.
     */
    override fun getItemViewType(position: Int): Int {
        val isVideoBanner: Boolean =
            mPromoBannerSectionList[position].video_mobile_url.isNullOrEmpty().not()

        return if (isVideoBanner && !DeviceUtils.isTablet(context)) {
            TYPE_VIDEO_BANNER
        } else {
            TYPE_BANNER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound.
        when (holder) {
            is PromoSingleBannerSectionHolder -> {
                holder.promoGridBannerSectionItem.bind(
                    mPromoBannerSectionList[position], position
                )
            }

            is PromoSingleBannerVideoViewHolder -> {
                holder.promoGridBannerVideoView.bind(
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
        return when (viewType) {
            // Each cast needs the layout's root to be the matching custom view; otherwise the cast
            // throws ClassCastException.
            TYPE_VIDEO_BANNER -> {
                PromoSingleBannerVideoViewHolder(
                    inflater.inflate(
                        R.layout.landing_single_promo_banner_video,
                        parent,
                        false
                    ) as PromoGridBannerVideoView
                )
            }

            else -> {
                PromoSingleBannerSectionHolder(
                    inflater.inflate(
                        R.layout.promo_banner_section_single_item_holder,
                        parent,
                        false
                    ) as PromoGridBannerSectionItem
                )
            }
        }
    }

    /**
     * Appends to the existing items instead of replacing them, then makes the RecyclerView rebind
     * every row.
     */
    fun updateList(list: List<Baner>) {
        mPromoBannerSectionList.addAll(list)
        notifyDataSetChanged()
    }

    @StabilityInferred(parameters = 0)
    class PromoSingleBannerSectionHolder(val promoGridBannerSectionItem: PromoGridBannerSectionItem) :
        RecyclerView.ViewHolder(promoGridBannerSectionItem)

    @StabilityInferred(parameters = 1)
    class PromoSingleBannerVideoViewHolder(val promoGridBannerVideoView: PromoGridBannerVideoView) :
        RecyclerView.ViewHolder(promoGridBannerVideoView)
}
