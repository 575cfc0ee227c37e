/*
 * Holds one brand entry that Gson fills from JSON, using each field's SerializedName key.
 */
package ua.telviro.data.wishlist.brands

import com.google.gson.annotations.SerializedName

/**
 * Only the subscription count and the subscribed flag can change after construction.
 */
data class BrandSub (
    @SerializedName("cursor")
    val cursor: String,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("subscription_count")
    var subscription_count: Int,
    @SerializedName("is-subscribed")
    var mIsSubscribed: Boolean
)
