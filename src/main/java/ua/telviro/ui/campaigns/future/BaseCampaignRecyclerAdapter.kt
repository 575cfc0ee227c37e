/*
 * Adapts a flat list in which header entries and campaign entries are mixed, and answers the
 * sticky-header decoration's questions about that list. createListWithHeaders builds such a list
 * from campaigns. getItemViewType returns each entry's own type. isHeader and
 * getHeaderPositionForItem let the decoration find the header that owns any row, and
 * bindHeaderData fills that header with the HH:mm format.
 */
package ua.telviro.ui.campaigns.future

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignHeader
import ua.telviro.data.rest.entities.ICampaignsType
import ua.telviro.ui.view.decoration.StickHeaderItemDecoration

abstract class BaseCampaignRecyclerAdapter(campaignList: List<ICampaignsType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    open var campaignList: List<ICampaignsType> = campaignList

    override fun bindHeaderData(header: View, headerPosition: Int) {
        (header as CampaignHeaderView).bindTo(campaignList[headerPosition] as CampaignHeader, DATE_FORMAT_HH_MM)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return campaignList.size
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_future_header_campaign
    }

    override fun getItemViewType(position: Int): Int {
        return campaignList[position].type
    }

    /**
     * Walks backward from itemPosition, checking itemPosition itself first, to the nearest header.
     * For [H, C, C, H, C], position 2 gives 0 and position 4 gives 3. If no header is found, it
     * returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition2 = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPosition2)) {
                headerPosition = itemPosition2
                break
            }
        } while (--itemPosition2 >= 0)
        return headerPosition
    }

    /**
     * TYPE_HEADER marks a header. Positions past the end report false instead of throwing.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return itemPosition < campaignList.size && campaignList[itemPosition].type == ICampaignsType.TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }

    companion object {
        const val DATE_FORMAT_D_MMMM_HH_MM = "d MMMM HH:mm"
        const val DATE_FORMAT_HH_MM = "HH:mm"

        // Inserts a header before each group of campaigns sharing the same start time
        fun createListWithHeaders(campaigns: List<ICampaignsType>): List<ICampaignsType> {
            val mutableResultList = ArrayList<ICampaignsType>()
            var i = 0
            val size = campaigns.size
            while (i < size) {
                // Every input entry must be a Campaign, because a header passed in here fails this
                // cast.
                val campaign = campaigns[i] as Campaign
                // Only neighbouring entries are compared, so the input must already be grouped by
                // start time. Times 10, 10, 20 give [H10, C, C, H20, C], while 10, 20, 10 give
                // three headers.
                if (i == 0 || campaign.mStartUtcTimeLocal != (campaigns[i - 1] as Campaign).mStartUtcTimeLocal) {
                    val header: ICampaignsType = CampaignHeader(campaign.mStartUtcTimeLocal)
                    mutableResultList.add(header)
                }
                mutableResultList.add(campaigns[i])
                i++
            }
            return mutableResultList
        }
    }
}
