/*
 * Adds link, offer id and mobile product count to the inherited heading and filters.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LandingSectionTopProducts : LandingSectionProducts() {
    @JvmField
    var link: String? = null
    @JvmField
    var offer_id: Int? = null
    @JvmField
    var products_count_mob: Int? = null
}
