/*
 * Base model for a landing section, carrying only its raw section type string.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

/**
 * Base Landing section
 */
open class BasePaymentDoneLandingSection {
    @SerializedName("section-type")
    var sectionType: String? = null
}
