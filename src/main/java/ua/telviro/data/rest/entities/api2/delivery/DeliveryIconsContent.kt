/*
 * Holds icons keyed by string, read from the "delivery-icons" JSON key, alongside a Miniprofiler
 * value.
 */
package ua.telviro.data.rest.entities.api2.delivery

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class DeliveryIconsContent(
        @SerializedName("delivery-icons")
        val deliveryIcons: HashMap<String, Icon>,
        val miniprofiler: Miniprofiler)
