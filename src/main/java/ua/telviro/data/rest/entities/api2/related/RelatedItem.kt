/*
 * Groups RelatedValue entries under an id, widget and document count; getValuesByType finds them
 * by key.
 */
package ua.telviro.data.rest.entities.api2.related

import java.util.ArrayList

data class RelatedItem(
    val doc_count: Int,
    val id: String,
    val values: ArrayList<RelatedValue>,
    val widget: String
)
