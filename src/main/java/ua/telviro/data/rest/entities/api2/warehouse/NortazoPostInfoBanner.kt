/*
 * Banner with background and text colors plus optional text items.
 */
package ua.telviro.data.rest.entities.api2.warehouse

data class NortazoPostInfoBanner(
    val bg_color: String?,
    val color: String?,
    val items: List<NortazoPostInfoItem>?,

)
