/*
 * Gson maps checkout, bnpl-checkout and bnpl-get to these constants, and turns any other string
 * into null.
 */
package ua.telviro.data.rest.entities.api2.basket

import com.google.gson.annotations.SerializedName

enum class ActionBasketButton {
    @SerializedName("checkout")
    CHECKOUT,

    @SerializedName("bnpl-checkout")
    BNPL_CHECKOUT,

    @SerializedName("bnpl-get")
    BNPL_GET,
}
