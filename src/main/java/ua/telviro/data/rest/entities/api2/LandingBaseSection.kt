/*
 * Base class for landing sections: Gson fills the hide flag from "hide-in-app" and the type tag,
 * and Theme maps lowercase names to constants.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

open class LandingBaseSection {

    @JvmField
    @SerializedName("hide-in-app")
    var hide = false
    @JvmField
    var type: String? = null


    enum class Theme {
        @SerializedName("silver")
        SILVER,
        @SerializedName("white")
        WHITE,
        @SerializedName("dark")
        DARK,
        @SerializedName("product")
        PRODUCT,
    }
}
