/*
 * Immutable value entry in which only value_id is required, while label and type_id may be null.
 */
package ua.telviro.data.rest.entities.api2.product.sections.linked

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Value(
    val label: String?,
    val type_id: String?,
    val value_id: String
)
