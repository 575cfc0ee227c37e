/*
 * Request body for creating a wishlist, which Gson maps to hyphenated JSON keys; listRef may be
 * null.
 */
package ua.telviro.data.rest.entities.api2.favourites.create_new

import com.google.gson.annotations.SerializedName

data class CreateWishListBody(
    @SerializedName("list-ref")
    val listRef: String?,
    @SerializedName("list-name")
    val listName: String,
    @SerializedName("is-public")
    val isPublic: Boolean
)
