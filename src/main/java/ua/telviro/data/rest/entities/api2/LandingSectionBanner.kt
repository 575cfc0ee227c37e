/*
 * Landing section subclass that adds a title and an "api" string, both nullable.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class LandingSectionBanner(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("api")
    var api: String? = null

) : LandingBaseSection()
