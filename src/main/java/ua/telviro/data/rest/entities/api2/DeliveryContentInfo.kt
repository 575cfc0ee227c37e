/*
 * Maps the delivery-type-v2 JSON object into keyed items, each with name, price, PNG icon and
 * hints; Gson fills fields by name unless SerializedName gives the JSON key.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

/**
 * cart to select the delivery method
 */
data class DeliveryContentInfo(
        @SerializedName("delivery-type-v2")
        var deliveryType: HashMap<String, DeliveryContentInfoItem>? = null
) {

    data class DeliveryContentInfoIcon(
            var png: String? = null
    )

    data class DeliveryContentInfoItem(
            var name: String? = null,
            var price: String? = null,
            var icon: DeliveryContentInfoIcon? = null,
            var hint: String? = null,
            @SerializedName("hint-price")
            var hint_price: String? = null
    )
}
