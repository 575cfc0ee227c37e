package ua.telviro.data.rest.entities

/**
 * Header row in a mixed list of campaigns; type 1 tells it apart from Campaign's 0.
 */
data class CampaignHeader(val time: Long) : ICampaignsType {
    override val type: Int
        get() = 1
}
