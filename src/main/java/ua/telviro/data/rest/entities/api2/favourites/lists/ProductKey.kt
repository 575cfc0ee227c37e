/*
 * Pairs a product key, sent as product-key in JSON, with a reference.
 */
package ua.telviro.data.rest.entities.api2.favourites.lists

import com.google.gson.annotations.SerializedName

data class ProductKey(
    @SerializedName("product-key")
    val productKey: String,
    val reference: String
)
