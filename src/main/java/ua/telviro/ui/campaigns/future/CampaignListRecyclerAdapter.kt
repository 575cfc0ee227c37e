/*
 * Binds the mixed list to FutureCampaignItemView rows and CampaignHeaderView rows. It plays an
 * entry animation the first time each position further down the list is bound. onCreateViewHolder
 * inflates a layout by view type. onBindViewHolder chooses the bindTo variant by whether the
 * campaign ends its group. onViewDetachedFromWindow clears a running animation so a recycled row
 * does not carry it over. setAnimationId must supply an animation resource before binding, since
 * animationId starts at 0.
 */
package ua.telviro.ui.campaigns.future

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignHeader
import ua.telviro.data.rest.entities.ICampaignsType
import unnamed.CompatHelpers

class CampaignListRecyclerAdapter(campaignList: List<ICampaignsType>) : BaseCampaignRecyclerAdapter(campaignList) {

    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates, and it only
     * grows, so rows scrolled back into view appear without animation.
     */
    private var lastPosition = -1

    override var campaignList: List<ICampaignsType> = campaignList

    private var animationId: Int = 0

    fun setAnimationId(animationId: Int) {
        this.animationId = animationId
    }

    private fun showWithAnimation(itemView: View, position: Int) {
        // With lastPosition 5, binding 6 animates and sets lastPosition to 6, while binding 4
        // afterwards does nothing.
        if (position > lastPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.context, animationId))
            lastPosition = position
        }
    }

    override fun getItemCount(): Int {
        return campaignList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View
        if (campaignList[position].type == ICampaignsType.TYPE_CAMPAIGN) {
            itemView = holder.itemView
            // The last item, and an item followed by a header, are bound with extra
            // flags, since each ends its group.
            if (position == campaignList.size - 1) {
                (itemView as FutureCampaignItemView).bindTo(campaignList[position] as Campaign, true, true)
            } else if (campaignList[position + 1].type == ICampaignsType.TYPE_HEADER) {
                (itemView as FutureCampaignItemView).bindTo(campaignList[position] as Campaign, true)
            } else {
                (itemView as FutureCampaignItemView).bindTo(campaignList[position] as Campaign)
            }
        } else {
            (holder.itemView as CampaignHeaderView).bindTo(campaignList[position] as CampaignHeader, DATE_FORMAT_HH_MM)
        }
        showWithAnimation(holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ICampaignsType.TYPE_CAMPAIGN) {
            // Every type other than a campaign item is inflated as a header.
            BaseCampaignRecyclerAdapter.ViewHolder(CompatHelpers.inflate(parent, R.layout.item_future_campaign_new, parent, false)!!)
        } else {
            // This cast requires the root of the header layout to be a CampaignHeaderView.
            BaseCampaignRecyclerAdapter.ViewHolder(CompatHelpers.inflate(parent, R.layout.item_future_header_campaign, parent, false) as CampaignHeaderView)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
