/*
 * Holds one brand; its subscriber count and subscribed flag can change in place.
 */
package ua.telviro.data.wishlist.brands

data class FavBrand(
    val cursor: String,
    val logo: String?,
    val name: String,
    var subscription_count: Int,
    var mIsSubscribed: Boolean
)
