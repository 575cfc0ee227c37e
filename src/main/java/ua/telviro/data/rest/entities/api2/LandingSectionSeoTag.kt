/*
 * Immutable Gson model of an SEO tag section: a label plus its Related entries.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class LandingSectionSeoTag(
    @SerializedName("label")
    val label: String,
    @SerializedName("related")
    val related: List<Related>,
) : LandingBaseSection()
