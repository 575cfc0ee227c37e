/*
 * Holds optional colors, an icon, text and a link for one advantage entry.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

data class Advantage(
    val color: String?,
    val bg_color: String?,
    val icon_before: CashbackIcon?,
    val text: String?,
    val url: String?
)
