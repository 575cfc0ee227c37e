/*
 * Gson model for a brand landing section, mapping hyphenated JSON keys onto nullable properties.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class LandingSectionBrand (
    @JvmField @SerializedName("brand-name") var brandName: String? = null,
    @JvmField @SerializedName("img-mobile") var imgMobile: String? = null
) : LandingBaseSection()
