/*
 * Wraps the list of delivery options found under the "delivery-info" JSON key.
 */
package ua.telviro.data.rest.entities.api2.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryInfoV3(
        @SerializedName("delivery-info")
        val deliveryInfoItemV3List: List<DeliveryInfoItemV3>) {
}
