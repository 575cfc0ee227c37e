/*
 * Immutable promo with nullable color, text, timer_until date and url, and no background fields.
 */
package ua.telviro.data.rest.entities.api2.product.sections.gallery

import java.util.Date

data class ProductLandingPromoNew(
    val color: String?,
    val text: String?,
    val timer_until: Date?,
    val url: String?
)
