/*
 * Gson model holding one HTML string for an SEO text block.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LandingSectionSeoText : LandingBaseSection() {
    @JvmField
    var html: String? = null
}
