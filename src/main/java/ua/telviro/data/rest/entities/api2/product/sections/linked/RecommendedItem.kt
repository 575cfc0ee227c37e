/*
 * One recommended item: its id, widget, document count and keyed values.
 */
package ua.telviro.data.rest.entities.api2.product.sections.linked

data class RecommendedItem(
    val doc_count: Int,
    val id: String,
    val values: List<RecommendedValue>,
    val widget: String
)
