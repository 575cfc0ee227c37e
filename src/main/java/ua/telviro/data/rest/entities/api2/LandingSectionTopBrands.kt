/*
 * Gson model of a top-brands section: a title, a LandingBrand list and a showAll flag.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.campaign.models.LandingBrand

@StabilityInferred(parameters = 0)
class LandingSectionTopBrands : LandingBaseSection() {
    @SerializedName("show_all")
    var showAll: Boolean = false

    @SerializedName("title")
    var title: String? = null

    @SerializedName("brands")
    var brands: List<LandingBrand>? = null
}
