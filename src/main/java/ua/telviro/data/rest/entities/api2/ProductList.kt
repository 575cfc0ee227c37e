/*
 * Pairs a list of product id strings with a cursor string. Both are nullable and default to null.
 */
package ua.telviro.data.rest.entities.api2

data class ProductList (
    var product_ids: List<String>? = null,

    var cursor: String? = null
)
