/*
 * Full-screen image section; the img property is filled from the "img-mobile" JSON key.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class LandingSectionFullScreenImage (
        @JvmField @SerializedName("img-mobile") var img: String? = null,
        @JvmField var background: String? = null
) : LandingBaseSection()
