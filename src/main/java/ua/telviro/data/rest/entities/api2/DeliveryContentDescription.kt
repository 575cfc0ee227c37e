/*
 * Maps Gson's delivery-description JSON object into a map from string keys to items carrying a
 * message.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class DeliveryContentDescription(
        @SerializedName("delivery-description")
        var deliveryDescription: HashMap<String, DeliveryContentDescriptionItem>? = null
) {


    data class DeliveryContentDescriptionItem(
            var message: String? = null
    )
}
