/*
 * Gson model of a subscription form section. It holds the display texts for heading, description,
 * button, input title and hint, validation hint and success, plus an api string and a subscription
 * key, each read from a snake_case JSON key.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class LandingSectionSubscribe : LandingBaseSection() {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("button_txt")
    var buttonTxt: String? = null

    /**
     * Kept as an unparsed string.
     */
    @SerializedName("api")
    var api: String? = null

    @SerializedName("validation_hint_txt")
    var validationHintTxt: String? = null

    @SerializedName("input_hint_txt")
    var inputHintTxt: String? = null

    @SerializedName("input_title_txt")
    var inputTitleTxt: String? = null

    @SerializedName("success_txt")
    var successTxt: String? = null

    @SerializedName("subscription_key")
    var subscriptionKey: String? = null
}
