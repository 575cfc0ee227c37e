/*
 * Gson maps the one listed click-action string of a checkout summary row to this constant.
 */
package ua.telviro.data.rest.entities.api2.freebank.checkout

import com.google.gson.annotations.SerializedName

enum class ClickAction {
    @SerializedName("checkout-confirmation-block-action:open-kastacard")
    OPEN_KASTACARD,
}
