/*
 * One keyed group with its document count and product id strings.
 */
package ua.telviro.data.rest.entities.api2.product.sections.linked

data class RecommendedValue(
    val doc_count: Int,
    val key: String,
    val products: List<String>
)
