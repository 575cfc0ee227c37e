/*
 * Pairs a product name with a url; both are required, non-null strings.
 */
package ua.telviro.data.rest.entities.api2.reviews

data class SupplierProduct(
    val name: String,
    val url: String
)
