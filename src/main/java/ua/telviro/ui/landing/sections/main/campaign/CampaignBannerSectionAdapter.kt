/*
 * Lists campaigns below one header row and reports an analytics show event for each campaign it
 * binds. Adapter position 0 is the header, and positions 1..n map to campaignSectionList indices
 * 0..n-1; getItemCount, getItem and getItemViewType all rely on this one-slot shift. Bound
 * campaigns are also kept in campaignCHList, so setCanSendAnalytics can report them again and then
 * clear them.
 */
package ua.telviro.ui.landing.sections.main.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.ui.landing.sections.main.CampaignSectionHeader

class CampaignBannerSectionAdapter(
        private val campaignSectionList: ArrayList<Campaign>,
        private val title: String?,
        private val landingName: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Campaigns in bind order; a rebound position adds a duplicate, and only setCanSendAnalytics
     * empties it.
     */
    private val campaignCHList = ArrayList<Campaign>()

    // Position 0 is the header, so items are shifted by one
    private fun getItem(position: Int): Campaign {
        // getItem(1) reads index 0; it is only called for item rows, never for the header at 0.
        return campaignSectionList[position - 1]
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    private fun sendAnalytics(campaign: Campaign, position: Int) {
        MKAnalytics.get().apply {
            putData(MKAnalytics.mapOf("CH_CAMPAIGN", campaign))
            putData(MKAnalytics.mapOf("CH_CAMPAIGN_POSITION", position))
            putData(MKAnalytics.mapOf("CH_CAMPAIGN_LANDING_NAME", landingName))
            pushEvent(EventType.CAMPAIGN_SHOW)
        }
    }

    override fun getItemCount(): Int {
        // Three campaigns give 4, and an empty list still shows the header.
        return campaignSectionList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.campaign_section_header_holder, parent, false) as CampaignSectionHeader
                CampaignHeaderHolder(view)
            }

            TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.promo_campaign_section_item_holder, parent, false) as CampaignSectionItem
                CampaignSectionHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.promo_campaign_section_item_holder, parent, false) as CampaignSectionItem
                CampaignSectionHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CampaignSectionHolder) {
            // The flag is true for the first and last item rows: with three campaigns itemCount is
            // 4, so positions 1 and 3 pass true and position 2 passes false.
            holder.campaignSectionItem.bind(
                getItem(position),
                position == itemCount - 1 || position == 1,
                position,
                landingName
            )
            // Every bind records the campaign and sends a show event at once, so a row scrolled
            // back into view is reported again.
            campaignCHList.add(getItem(position))
            sendAnalytics(getItem(position), position)
        } else {
            if (holder is CampaignHeaderHolder) {
                holder.campaignSectionHeader.bind(title)
            }
        }
    }

    fun setCanSendAnalytics() {
        if (campaignCHList.isNotEmpty()) {
            for ((i, campaign) in campaignCHList.withIndex()) {
                // Positions here are the 1-based order in campaignCHList, not adapter positions.
                sendAnalytics(campaign, i + 1)
            }
            campaignCHList.clear()
        }
    }

    fun updateList(list: List<Campaign>) {
        // Appends to the list object passed to the constructor, so the caller's list sees the
        // additions too, then redraws every row.
        campaignSectionList.addAll(list)
        notifyDataSetChanged()
    }

    class CampaignSectionHolder(
            val campaignSectionItem: CampaignSectionItem
    ) : RecyclerView.ViewHolder(campaignSectionItem)

    class CampaignHeaderHolder(
            val campaignSectionHeader: CampaignSectionHeader
    ) : RecyclerView.ViewHolder(campaignSectionHeader)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

}
