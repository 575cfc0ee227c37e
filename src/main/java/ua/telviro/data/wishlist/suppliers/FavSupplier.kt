/*
 * Describes one supplier; its average, logo, review total and subscription count may be null.
 */
package ua.telviro.data.wishlist.suppliers

data class FavSupplier (
    val average: Float?,
    val cursor: String,
    val logo: String?,
    val name: String,
    val reviews_total: Int?,
    val slug: String,
    var subscription_count: Int?,
    var mIsSubscribed: Boolean

)
