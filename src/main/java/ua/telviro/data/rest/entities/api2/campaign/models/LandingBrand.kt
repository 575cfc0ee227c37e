/*
 * Holds a landing brand's logo, name and url, any of which may be null.
 */
package ua.telviro.data.rest.entities.api2.campaign.models

data class LandingBrand(
    val logo: String?,
    val name: String?,
    val url: String?,
)
