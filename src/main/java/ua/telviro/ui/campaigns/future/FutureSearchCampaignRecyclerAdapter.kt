/*
 * A search adapter for future campaigns that starts with nothing visible and fills only through
 * its Filter. The list it is given is kept in campaignsSearchList as the search source.
 * performFiltering picks matching campaigns, and publishResults re-inserts headers, posts an
 * empty-result event and redraws. Binding passes the last query to each item view so matches can
 * be shown.
 */
package ua.telviro.ui.campaigns.future

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignHeader
import ua.telviro.data.rest.entities.ICampaignsType
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.tabs.BaseSearchViewNew
import unnamed.CompatHelpers

class FutureSearchCampaignRecyclerAdapter(
	campaignList: List<ICampaignsType>
) : BaseCampaignRecyclerAdapter(campaignList), Filterable {
	private val campaignsSearchList = campaignList
	lateinit var filerString: String

	init {
		// The visible list starts empty, so no rows appear until a filter result is published.
		this.campaignList = mutableListOf()
	}

	// Отрисовка хедера во время скролла

	override fun bindHeaderData(header: View, headerPosition: Int) {
		// Guards the sticky-header callback while the visible list is empty.
		if (campaignList.isNotEmpty()) {
			(header as CampaignHeaderView).bindTo(
				campaignList[headerPosition] as CampaignHeader,
				"d MMMM HH:mm"
			)
		}
	}

	override fun getFilter(): Filter {
		return object : Filter() {
			override fun performFiltering(charSequence: CharSequence): FilterResults {
				filerString = charSequence.toString()
				val filteredList = mutableListOf<ICampaignsType>()
				// An empty query gives an empty result, so clearing the search hides every row.
				if (filerString.isEmpty()) {
					filteredList.clear()
				} else {
					for (iCampaignsType in campaignsSearchList) {
						// Header entries in the source are skipped; createListWithHeaders adds
						// them back for the matches in publishResults.
						if (iCampaignsType is Campaign) {
							val mCampaignName = iCampaignsType.mName
							val mCampaignDescription = iCampaignsType.mDescription
							// A campaign is kept if its name or its description contains the
							// query, ignoring case; for example, the query "sale" matches the name
							// "Big SALE".
							if (!mCampaignName!!.contains(
									filerString,
									true
								) && !mCampaignDescription!!.contains(
									filerString,
									true
								)
							) {
								continue
							}
							filteredList.add(iCampaignsType)
						}
					}
				}
				val filterResults = FilterResults()
				filterResults.values = filteredList
				return filterResults
			}

			override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
				campaignList = filterResults.values as ArrayList<ICampaignsType>
				campaignList = createListWithHeaders(campaignList)
				// The empty flag is true only for a non-empty query with no matches, so a cleared
				// search never reports an empty result.
				EventBus.post(
					BaseSearchViewNew.EmptyListEvent(
						charSequence.isNotEmpty()
								&& campaignList.isEmpty()
					)
				)
				notifyDataSetChanged()
			}


		}
	}

	// Отрисовка Кампаний и хедера
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (campaignList[position].type == ICampaignsType.TYPE_CAMPAIGN) {
			// Falls back to an empty query if binding happens before any filtering has run.
			if (!this::filerString.isInitialized) {
				filerString = ""
			}
			with(holder.itemView as FutureCampaignSearchItemView) {
				// The last item, or one followed by a header, gets the extra flags.
				if (position == campaignList.size - 1) {
					// последний - прорисовать в любом случае
					bindTo(campaignList[position] as Campaign, filerString,true,true)
				} else if (campaignList[position + 1].type == ICampaignsType.TYPE_HEADER) {
					// прорисовать хэдэр смены компании
					bindTo(campaignList[position] as Campaign, filerString,true)
				} else {
					bindTo(campaignList[position] as Campaign, filerString)
				}
			}
		} else {
			(holder.itemView as CampaignHeaderView).bindTo(
				campaignList[position] as CampaignHeader,
				"d MMMM HH:mm"
			)
			// Отрисовка хедера для кампании смены
		}
	}

	// создание вью
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		// Campaign rows and header rows use different layouts; any view type other than a campaign
		// gets the header layout.
		return if (viewType == ICampaignsType.TYPE_CAMPAIGN) {
			ViewHolder(
				CompatHelpers.inflate(
					parent,
					R.layout.item_future_campaign_search_new, parent, false
				)!!
			)
		} else {
			ViewHolder(
				CompatHelpers.inflate(
					parent,
					R.layout.item_future_header_campaign, parent, false
				) as CampaignHeaderView
			)
		}
	}
}
