/*
 * Carries one cashback hint: its text, color, an optional url and two optional icons.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

data class CashbackHint(
    val color: String,
    val icon_after: CashbackIcon?,
    val icon_before: CashbackIcon?,
    val text: String,
    val url: String?,
)
