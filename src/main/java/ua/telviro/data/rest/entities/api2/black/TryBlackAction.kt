/*
 * Closed set of actions named by the server, each constant bound to its JSON string through
 * SerializedName.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

enum class TryBlackAction {
    @SerializedName("authenticate")
    AUTHENTICATE,
    @SerializedName("buy-black")
    BUY_BLACK,
    @SerializedName("try-black")
    TRY_BLACK,
    @SerializedName("bind-card-try-black")
    BIND_CARD_TRY_BLACK,
    @SerializedName("bind-card-buy-black")
    BIND_CARD_BUY_BLACK,
    @SerializedName("resume-black-subscription")
    RESUME_BLACK_SUBSCRIPTION,
    @SerializedName("stop-black-subscription")
    STOP_BLACK_SUBSCRIPTION,
    /**
     * Unlike the other wire values, this one is upper case.
     */
    @SerializedName("NONE")
    NONE;
}
