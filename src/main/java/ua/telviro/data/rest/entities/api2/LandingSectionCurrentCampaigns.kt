/*
 * Landing section with a title and api string, read from same-named JSON keys.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class LandingSectionCurrentCampaigns (
        @SerializedName("title") var title: String? = null,
        @SerializedName("api") var api: String? = null
) : LandingBaseSection()
