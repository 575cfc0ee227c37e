/*
 * Bundles FavSupplier items with a nullable cursor and a Miniprofiler value.
 */
package ua.telviro.data.wishlist.suppliers

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class FavSuppliersList(
    val cursor: String?,
    val items: List<FavSupplier>,
    val miniprofiler: Miniprofiler
)
