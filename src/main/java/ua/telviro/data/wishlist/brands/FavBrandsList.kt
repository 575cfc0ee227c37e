/*
 * Bundles BrandSub items with a nullable cursor and a Miniprofiler value.
 */
package ua.telviro.data.wishlist.brands

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class FavBrandsList (
    val cursor: String?,
    val items: List<BrandSub>,
    val miniprofiler: Miniprofiler
)
