/*
 * Immutable promo data for a gallery section, where every field is nullable and may be absent.
 */
package ua.telviro.data.rest.entities.api2.product.sections.gallery

import java.util.Date

data class ProductLandingPromo(

        val bg_color: String?,
        val bg_opacity: Float?,
        val color: String?,
        val text: String?,
        val timer_until: Date?,
        val url: String?

)
