/*
 * Gson model of a product-listing section with a heading and filter data, open so
 * LandingSectionTopProducts can extend it.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.facilities.ForceArrayList
import java.util.HashMap

@StabilityInferred(parameters = 0)
open class LandingSectionProducts : LandingBaseSection() {
    @JvmField
    var h1: String? = null
    @JvmField
    var show_filters: List<String>? = null
    @JvmField
    var filters_id: HashMap<String, ForceArrayList<String>>? = null
}
