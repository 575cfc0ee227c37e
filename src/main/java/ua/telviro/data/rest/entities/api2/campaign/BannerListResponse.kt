/*
 * Response wrapper holding a required, non-null list of Baner items.
 */
package ua.telviro.data.rest.entities.api2.campaign

import ua.telviro.data.rest.entities.api2.Baner

data class BannerListResponse(
    val items: List<Baner>
)
