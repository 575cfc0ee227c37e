/*
 * Keeps the latest campaign list and menu from the server in memory and answers queries on them
 * against a server-corrected clock. updateCampaigns replaces the stored campaigns only when items
 * is non-null, but always replaces the menu, and clear resets both. The active and future queries
 * read the clock on every call, so their results change as time passes even without new data.
 */
package ua.telviro.data.campaigns

import javax.inject.Inject
import javax.inject.Singleton
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignList
import ua.telviro.utils.ServerDateTimeUtils

@Singleton
public class CampaignRepository @Inject constructor() {
    private var campaigns: List<Campaign> = emptyList()

    private var _campaignMenu: List<CampaignList.CampaignMenu>? = null
    public val campaignMenu: List<CampaignList.CampaignMenu>? get() = _campaignMenu

    public fun clear() {
        campaigns = emptyList()
        _campaignMenu = null
    }

    public fun getActiveCampaigns(): List<Campaign> {
        val currentSec = currentTimeInSeconds
        val result = mutableListOf<Campaign>()
        for (campaign in campaigns) {
            // Start is inclusive and finish exclusive: with start 100 and finish 200, a campaign
            // counts as active at 100 and 199 but not at 200.
            if (campaign.mStartUtcTimeLocal <= currentSec && campaign.mFinishUtcTimeLocal > currentSec)
                result.add(campaign)
        }
        return result
    }

    public val allCampaigns: List<Campaign> get() = campaigns

    public fun getCampaignByCodeName(codeName: String): Campaign? =
            campaigns.find { it.codeName == codeName }

    public val futureCampaigns: List<Campaign>
        get() {
            val currentSec = currentTimeInSeconds
            val result = mutableListOf<Campaign>()
            for (campaign in campaigns) {
                if (campaign.mStartUtcTimeLocal > currentSec)
                    result.add(campaign)
            }
            // Sorted by ascending start, so nextFutureCampaign returns the soonest one, or null
            // when none remain.
            return result.sortedBy { it.mStartUtcTimeLocal }
        }

    public val nextFutureCampaign: Campaign? get() = futureCampaigns.firstOrNull()


    public val isEmpty: Boolean get() = campaigns.isEmpty()

    public fun updateCampaigns(campaignList: CampaignList) {
        // A null items list keeps the previous campaigns, while a null menu still overwrites the
        // stored one.
        campaignList.items?.let {
            campaigns = it.toList()
        }
        _campaignMenu = campaignList.menu
    }

    // Current time in seconds, corrected by the client-to-server clock offset
    private val currentTimeInSeconds: Long get() {
        // Integer division truncates, so 1500 ms after correction becomes 1 second.
        return (System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection()) / 1000
    }
}
