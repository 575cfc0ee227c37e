/*
 * Response wrapper holding a required, non-null list of Campaign entries.
 */
package ua.telviro.data.rest.entities.api2.campaign

import ua.telviro.data.rest.entities.Campaign

data class CampaignListResponse(
    val items: List<Campaign>
)
