/*
 * Gson model of shop info: name, slug, logo, average rating and review count.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Shop info (title + rating)
 */
@StabilityInferred(parameters = 0)
class LandingSectionSupplier : LandingBaseSection() {
    var name: String? = null
    /**
     * Only slug is a plain Java field; the rest use getters and setters from Java.
     */
    @JvmField
    var slug: String? = null
    var logo: String? = null
    var average_rating: Float? = null
    var reviews_total: Int? = null
}
