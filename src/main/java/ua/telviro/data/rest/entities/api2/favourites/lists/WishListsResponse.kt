/*
 * Wishlists response holding a cursor, miniprofiler data and a possibly null list of wishlists.
 */
package ua.telviro.data.rest.entities.api2.favourites.lists

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class WishListsResponse(
    val cursor: String?,
    val miniprofiler: Miniprofiler,
    val items: ArrayList<CustomWishlist>?
)
