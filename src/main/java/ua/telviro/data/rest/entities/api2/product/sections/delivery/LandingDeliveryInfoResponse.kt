/*
 * Gson response wrapper whose single field is read from the hyphenated JSON key delivery-info.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3

data class LandingDeliveryInfoResponse(
    @SerializedName("delivery-info")
    val delivery_info: DeliveryInfoItemV3 
)
