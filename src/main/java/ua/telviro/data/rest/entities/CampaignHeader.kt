package ua.telviro.data.rest.entities

/**
 * Header row in a mixed list of campaigns; TYPE_HEADER tells it apart from Campaign's TYPE_CAMPAIGN.
 */
data class CampaignHeader(val time: Long) : ICampaignsType {
    override val type: Int
        get() = ICampaignsType.TYPE_HEADER
}
