/*
 * Button kind that Gson reads from the strings main or secondary.
 */
package ua.telviro.data.rest.entities.api2.basket

import com.google.gson.annotations.SerializedName

enum class BasketButtonType {
    @SerializedName("main")
    MAIN,

    @SerializedName("secondary")
    SECONDARY,
}
