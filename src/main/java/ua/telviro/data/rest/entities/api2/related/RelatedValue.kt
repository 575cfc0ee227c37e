/*
 * One keyed entry holding a document count and a list of product strings.
 */
package ua.telviro.data.rest.entities.api2.related

data class RelatedValue(
    val doc_count: Int,
    val key: String,
    val products: List<String>
)
