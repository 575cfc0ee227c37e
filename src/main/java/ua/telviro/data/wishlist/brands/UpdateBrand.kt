/*
 * Pairs a brand string with a subscribed flag; both can be reassigned.
 */
package ua.telviro.data.wishlist.brands

data class UpdateBrand(
    var brand: String,
    var mIsSubscribed: Boolean
)
