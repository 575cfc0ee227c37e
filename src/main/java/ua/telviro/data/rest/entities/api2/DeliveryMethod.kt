/*
 * Lists the delivery methods, letting Gson convert each constant to and from its serialized name,
 * and marks the enum for Parceler wrapping.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * Delivery method, parsed by Gson from its serialized name
 */
@Parcel
enum class DeliveryMethod {
    @SerializedName("") NOT_SET,
    @SerializedName("warehouse") WAREHOUSE,
    @SerializedName("novaposhta") NOVAPOSHTA,
    @SerializedName("carrier") CARRIER,
    @SerializedName("ukrposhta") UKRPOSHTA,
    @SerializedName("justin") JUSTIN,
    @SerializedName("meest") MEEST
}
